/*
 * Reports a successful slot deletion by its slot client id and last snapshot id, compared and
 * hashed over both strings.
 */
package app.graphql

class DeleteSlotSuccess(
  val slotClientId: String,
  val lastSnapshotId: String,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is DeleteSlotSuccess
      && slotClientId == other.slotClientId
      && lastSnapshotId == other.lastSnapshotId)

  override fun hashCode(): Int = slotClientId.hashCode() * 31 + lastSnapshotId.hashCode()

  override fun toString(): String = "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
}
