/*
 * Pairs a __typename with two nullable branches for a UPI handle: available, or unavailable with
 * an error.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UpiHandleAvailability(
  val __typename: String,
  val onUPIHandleAvailable: OnUPIHandleAvailable?,
  val onUPIHandleUnavailableError: UpiHandleUnavailableError?,
)
