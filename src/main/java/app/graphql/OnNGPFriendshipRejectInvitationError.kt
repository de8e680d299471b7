/*
 * Holds an optional error description from rejecting a friendship invitation.
 */
package app.graphql

data class OnNGPFriendshipRejectInvitationError(
  val description: String?,
) {
    override fun toString(): String = "OnNGPFriendship_RejectInvitationError(description=$description)"
}
