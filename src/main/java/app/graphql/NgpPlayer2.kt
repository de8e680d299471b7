/*
 * Holds a __typename plus three nullable variant fields, one player and two error kinds, and
 * toString prints all four under the NgpPlayer label.
 */
package app.graphql

data class NgpPlayer2(
  val `__typename`: String,
  val onNGPPlayer: OnNgpPlayer?,
  val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError2?,
  val onNGPPlayerLookupError: PlayerLookupError?
) {
  override fun toString(): String =
      "NgpPlayer(__typename=${`__typename`}, onNGPPlayer=$onNGPPlayer, onNGPPlayerNotFoundError=$onNGPPlayerNotFoundError, onNGPPlayerLookupError=$onNGPPlayerLookupError)"
}
