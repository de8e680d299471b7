/*
 * Holds a type name and, when present, the leaderboard of an earlier occurrence.
 */
package app.graphql

data class PreviousOccurrence(
  val typename: String,
  val leaderboard: Leaderboard4?
) {
  override fun toString(): String = "NgpLeaderboard_previousOccurrence(__typename=$typename, " +
      "onNGPLeaderboard=$leaderboard)"
}
