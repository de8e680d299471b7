/*
 * Pairs a GraphQL __typename with the OnNGPCurrentPlayer fragment data for the current player.
 */
package app.graphql

data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
) {
    override fun toString() =
        "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
}
