/*
 * Binds slotClientId to a non-null CurrentSnapshot2, and toString prints both under the
 * NgpProgress_slot label.
 */
package app.graphql

data class ProgressSlot(
  val slotClientId: String,
  val currentSnapshot: CurrentSnapshot2
) {
  override fun toString(): String =
      "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
}
