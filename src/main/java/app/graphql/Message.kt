/*
 * Holds a single nullable message text with default data-class behavior.
 */
package app.graphql

data class Message(
    val value: String?
)
