/*
 * Wraps the current player with __typename; toString prints it under the name NgpCurrentPlayer.
 */
package app.graphql

data class NgpCurrentPlayer3(
    val __typename: String,
    val onNGPCurrentPlayer: NgpPlayerCurrent,
) {
    override fun toString(): String =
        "NgpCurrentPlayer(__typename=${__typename}, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
}
