/*
 * Holds one save slot: its non-null client id and the non-null snapshot it currently holds,
 * printed with the label Slot.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Slot2(
  val slotClientId: String,
  val currentSnapshot: CurrentSnapshot4,
) {
  override fun toString(): String = "Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
}
