/*
 * Holds the Slot returned when a progress save succeeds, printed under its GraphQL-style name.
 */
package app.graphql

data class OnNGPProgressSaveSlotSuccess(
    val slot: Slot
) {
    override fun toString() =
        "OnNGPProgress_SaveSlotSuccess(slot=$slot)"
}
