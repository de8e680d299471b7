/*
 * Reports a successful unblock with the optional id of the unblocked player, equal when those ids
 * match or both are null.
 */
package app.graphql

class RemovePlayerBlockSuccess(
  val unblockedId: String?,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is RemovePlayerBlockSuccess && unblockedId == other.unblockedId)

  override fun hashCode(): Int = unblockedId?.hashCode() ?: 0

  override fun toString(): String = "OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(unblockedId=$unblockedId)"
}
