/*
 * Holds the accepted invitation's sender id, which may be null.
 */
package app.graphql

data class OnNgpFriendshipAcceptInvitationSuccess(
  val senderId: String?,
) {
  override fun toString(): String = "OnNGPFriendship_AcceptInvitationSuccess(senderId=$senderId)"
}
