/*
 * Player-not-found error variant with the __typename, the player's id and an optional localized
 * description; toString upper-cases the NGP label.
 */
package app.graphql

data class OnNgpPlayerNotFoundError(
  public val __typename: String,
  public val playerId: String,
  public val localizedDescription: LocalizedDescription6?,
) {
  override fun toString(): String =
    "OnNGPPlayerNotFoundError(__typename=$__typename, playerId=$playerId, localizedDescription=$localizedDescription)"
}
