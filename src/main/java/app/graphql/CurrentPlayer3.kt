/*
 * Pairs a GraphQL type name with the current player's details, and toString prints both under the
 * NgpCurrentPlayer label.
 */
package app.graphql

data class CurrentPlayer3(
  val __typename: String,
  val onNGPCurrentPlayer: OnNgpCurrentPlayer
) {
  override fun toString(): String = buildString {
    append("NgpCurrentPlayer(")
    append("__typename=$__typename, ")
    append("onNGPCurrentPlayer=$onNGPCurrentPlayer")
    append(')')
  }
}
