/*
 * Pairs a GraphQL __typename with a LeaderboardEntries fragment for further leaderboard entries.
 */
package app.graphql

import achievements3.LeaderboardEntries

data class MoreEntries(
  public val __typename: String,
  public val leaderboardEntries: LeaderboardEntries,
)
