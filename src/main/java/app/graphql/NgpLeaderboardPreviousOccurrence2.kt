/*
 * Holds a leaderboard's previous occurrence as a typename plus leaderboard details that may be
 * null.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class NgpLeaderboardPreviousOccurrence2(
  val typename: String,
  val onNGPLeaderboard: NgpLeaderboardDetails?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLeaderboardPreviousOccurrence2) return false
    if (typename != other.typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false
    return true
  }

  /**
   * A null details value adds 0, leaving 31 * typename.hashCode().
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
    return result
  }

  /**
   * The text form uses the name NgpLeaderboard_previousOccurrence rather than the class name, so
   * search logs for that.
   */
  override fun toString(): String {
    return "NgpLeaderboard_previousOccurrence(__typename=$typename, " +
        "onNGPLeaderboard=$onNGPLeaderboard)"
  }
}
