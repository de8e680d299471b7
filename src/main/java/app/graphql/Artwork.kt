/*
 * Holds a nullable URL string for an artwork result.
 */
package app.graphql

data class Artwork(
    val url: String?
)
