/*
 * Holds a leaderboard name and the current player's entry, which may be null, and prints both
 * under the OnNGPLeaderboard label.
 */
package app.graphql

data class Leaderboard6(
  val name: String,
  val currentPlayerEntry: CurrentPlayerEntry?
) {
  override fun toString(): String = buildString {
    append("OnNGPLeaderboard(")
    append("name=$name, ")
    append("currentPlayerEntry=$currentPlayerEntry")
    append(')')
  }
}
