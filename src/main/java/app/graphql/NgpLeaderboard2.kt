/*
 * Holds a leaderboard's name and its optional top entries, and toString prints them under the
 * OnNGPLeaderboard label.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

/**
 * A leaderboard.
 */
@StabilityInferred(parameters = 0)
data class NgpLeaderboard2(
  val name: String,
  val topEntries: TopEntries2?
) {
  override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
}
