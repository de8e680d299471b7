/*
 * Holds a single nullable fullHandle string and nothing else.
 */
package app.graphql

data class Handle(
    val fullHandle: String?,
)
