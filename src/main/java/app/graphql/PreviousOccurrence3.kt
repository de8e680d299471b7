/*
 * Holds a type name plus an optional leaderboard view of a previous occurrence; the leaderboard
 * part may be null.
 */
package app.graphql

data class PreviousOccurrence3(
  val __typename: String,
  val onNGPLeaderboard: OnNgpLeaderboard?
) {
  override fun toString(): String = buildString {
    append("NgpLeaderboard_previousOccurrence(")
    append("__typename=$__typename, ")
    append("onNGPLeaderboard=$onNGPLeaderboard")
    append(')')
  }
}
