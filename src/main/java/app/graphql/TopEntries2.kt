/*
 * Carries the top leaderboard entries with their type name. It has the same shape as MoreEntries2
 * but is printed under the TopEntries label.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import achievements3.LeaderboardEntries

@StabilityInferred(parameters = 0)
data class TopEntries2(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries
) {
  override fun toString(): String = "TopEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
}
