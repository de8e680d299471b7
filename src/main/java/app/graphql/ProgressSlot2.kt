/*
 * Identifies a progress slot by its client id and holds its current snapshot.
 */
package app.graphql

data class ProgressSlot2(
    val slotClientId: String,
    val currentSnapshot: SlotSnapshot2
) {
    override fun toString(): String =
        "OnNGPProgress_Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
}
