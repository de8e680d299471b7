/*
 * Slot conflict error with an optional current snapshot, printed under the schema name.
 */
package app.graphql

data class OnNGPProgressSlotConflictError(
    val currentSnapshot: CurrentSnapshot5?,
) {
    override fun toString(): String = "OnNGPProgress_SlotConflictError(currentSnapshot=${currentSnapshot})"
}
