/*
 * Pairs a GraphQL __typename with the non-null recurring state entries taken from achievements3.
 */
package app.graphql

import achievements3.RecurringStateEntries
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RecurringState(
  val __typename: String,
  val recurringStateEntries: RecurringStateEntries,
)
