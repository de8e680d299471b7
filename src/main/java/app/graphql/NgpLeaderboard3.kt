/*
 * Pairs a typename with an optional OnNGPLeaderboard3 part, and equality needs both to match. A
 * missing part adds 0 to the hash, which leaves 31 times the typename hash.
 */
package app.graphql

class NgpLeaderboard3(
  val __typename: String,
  val onNGPLeaderboard: OnNGPLeaderboard3?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is NgpLeaderboard3) return false

    if (__typename != other.__typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false

    return true
  }

  override fun hashCode(): Int {
    var _hash = __typename.hashCode()
    _hash = 31 * _hash + (onNGPLeaderboard?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String =
      "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
