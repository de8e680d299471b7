/*
 * Holds the nullable alert of an unavailable UPI handle; toString uses the GraphQL type label.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UpiHandleUnavailableError(
  val alert: Alert3?,
) {
  override fun toString(): String = "OnUPIHandleUnavailableError(alert=$alert)"
}
