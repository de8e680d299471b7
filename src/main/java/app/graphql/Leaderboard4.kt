/*
 * Pairs a leaderboard name with nullable player-centric entries; toString uses the fragment label.
 */
package app.graphql

data class Leaderboard4(
  val name: String,
  val playerCentricEntries: PlayerCentricEntries?
) {
  override fun toString(): String =
      "OnNGPLeaderboard(name=$name, playerCentricEntries=$playerCentricEntries)"
}
