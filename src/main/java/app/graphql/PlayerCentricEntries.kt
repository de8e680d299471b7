/*
 * Pairs a typename with nullable leaderboard entries, using the default data-class toString.
 */
package app.graphql

import achievements3.LeaderboardEntries

data class PlayerCentricEntries(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries?,
)
