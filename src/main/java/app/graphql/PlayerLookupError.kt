/*
 * Records a failed player lookup with its concrete type name, player id and optional localized
 * description.
 */
package app.graphql

data class PlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescriptionAlt?,
) {
    override fun toString(): String =
        "OnNGPPlayerLookupError(__typename=${__typename}, playerId=$playerId, localizedDescription=$localizedDescription)"
}
