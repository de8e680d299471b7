/*
 * Holds a typename and leaderboard entries; toString labels the class MoreEntries, without the 3.
 */
package app.graphql

import achievements3.LeaderboardEntries

data class MoreEntries3(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries,
) {
  override fun toString(): String =
      "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
}
