/*
 * Pairs a numeric game id with an optional title, and equality compares both fields.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Game(
  val gameId: Int,
  val title: String?
)
