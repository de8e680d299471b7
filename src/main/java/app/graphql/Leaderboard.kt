/*
 * Holds a leaderboard's name, its optional total entry count and its optional recurring state,
 * with value equality over all three fields.
 */
package app.graphql

class Leaderboard (
  val name: String,
  val totalPlayerEntries: Int?,
  val recurringState: RecurringState?
) {
  override fun toString(): String =
      "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries, recurringState=$recurringState)"

  /**
   * Folds the fields in declaration order, with a null counting as 0; for name "a" (hash 97), 3
   * entries and no recurring state this gives 97*31+3 = 3010, then 3010*31 = 93310.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = result * 31 + (totalPlayerEntries?.hashCode() ?: 0)
    result = result * 31 + (recurringState?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Leaderboard) return false

    if (this.name != other.name) return false
    if (this.totalPlayerEntries != other.totalPlayerEntries) return false
    if (this.recurringState != other.recurringState) return false

    return true
  }
}
