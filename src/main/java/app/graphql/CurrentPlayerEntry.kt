/*
 * Wraps the current player's leaderboard entry, which may be null, with its __typename.
 */
package app.graphql

import achievements3.LeaderboardEntry

data class CurrentPlayerEntry(
  val __typename: String,
  val leaderboardEntry: LeaderboardEntry?,
)
