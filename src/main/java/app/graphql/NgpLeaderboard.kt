/*
 * Pairs a GraphQL __typename with an optional leaderboard object that is filled only when the
 * matching type applies.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class NgpLeaderboard(
  val __typename: String,
  val onNGPLeaderboard: NgpLeaderboard2?,
)
