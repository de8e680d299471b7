/*
 * Reports a sent friend invitation with the optional receiver id, compared and hashed by that id
 * alone.
 */
package app.graphql

class SendInvitationSuccess(
  val receiverId: String?,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is SendInvitationSuccess && receiverId == other.receiverId)

  override fun hashCode(): Int = receiverId?.hashCode() ?: 0

  override fun toString(): String = "OnNGPFriendship_SendInvitationSuccess(receiverId=$receiverId)"
}
