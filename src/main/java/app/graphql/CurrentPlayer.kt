/*
 * Wraps a typename and a non-null OnNGPCurrentPlayer, with equality and hashing over both fields
 * so equal instances hash alike.
 */
package app.graphql

class CurrentPlayer(
  val __typename: String,
  val onNGPCurrentPlayer: OnNGPCurrentPlayer
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CurrentPlayer) return false

    if (__typename != other.__typename) return false
    if (onNGPCurrentPlayer != other.onNGPCurrentPlayer) return false

    return true
  }

  override fun hashCode(): Int {
    var _hash = __typename.hashCode()
    _hash = 31 * _hash + onNGPCurrentPlayer.hashCode()
    return _hash
  }

  /**
   * The printed label is NgpCurrentPlayer, not the class name.
   */
  override fun toString(): String =
      "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
}
