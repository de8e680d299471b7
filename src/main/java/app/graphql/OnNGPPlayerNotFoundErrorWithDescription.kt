/*
 * Declares OnNGPPlayerNotFoundError, not the file's name. It carries the missing playerId, its
 * __typename and an optional localized description.
 */
package app.graphql

data class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription3?
) {
    override fun toString() =
        "OnNGPPlayerNotFoundError(__typename=${__typename}, playerId=$playerId, localizedDescription=$localizedDescription)"
}
