/*
 * Holds one nullable success flag, so null, true and false are three distinct states.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Info(
  val success: Boolean?,
)
