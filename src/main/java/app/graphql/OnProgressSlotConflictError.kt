/*
 * Carries an optional CurrentSnapshot, and two instances are equal when their snapshots are equal.
 * A null snapshot hashes to 0.
 */
package app.graphql

class OnProgressSlotConflictError(
  val currentSnapshot: CurrentSnapshot?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is OnProgressSlotConflictError) return false

    if (currentSnapshot != other.currentSnapshot) return false

    return true
  }

  override fun hashCode(): Int = currentSnapshot?.hashCode() ?: 0

  override fun toString():
      String = "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
}
