/*
 * Carries a set of leaderboard entries with its type name, and toString labels it MoreEntries
 * without the trailing 2.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import achievements3.LeaderboardEntries

@StabilityInferred(parameters = 0)
data class MoreEntries2(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries
) {
  override fun toString(): String = "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
}
