/*
 * Holds a leaderboard name and an optional MoreEntries2, and two instances are equal only when
 * both match. A null moreEntries leaves the hash at 31 times the name hash.
 */
package app.graphql

class OnNGPLeaderboard2(
  val name: String,
  val moreEntries: MoreEntries2?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is OnNGPLeaderboard2) return false

    if (name != other.name) return false
    if (moreEntries != other.moreEntries) return false

    return true
  }

  override fun hashCode(): Int {
    var _hash = name.hashCode()
    _hash = 31 * _hash + (moreEntries?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
