/*
 * Pairs a GraphQL __typename with a LeaderboardEntries fragment for the top leaderboard entries.
 */
package app.graphql

import achievements3.LeaderboardEntries

data class TopEntries(
  public val __typename: String,
  public val leaderboardEntries: LeaderboardEntries,
)
