/*
 * Holds a player result with its returned __typename and three nullable parts: a found player, a
 * not-found error and a lookup error.
 */
package app.graphql

public data class NgpPlayer3(
  public val __typename: String,
  public val onNGPPlayer: OnNGPPlayer2?,
  public val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
  public val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
) {
  public override fun toString(): String =
    "NgpPlayer(__typename=${__typename}, onNGPPlayer=$onNGPPlayer, onNGPPlayerNotFoundError=$onNGPPlayerNotFoundError" +
      ", onNGPPlayerLookupError=$onNGPPlayerLookupError)"
}
