/*
 * Holds a reject-invitation result as a typename plus three nullable fields, one each for success,
 * invitation-not-found and error; toString prints their labels in the NGPFriendship_ form.
 */
package app.graphql

data class NgpFriendshipRejectInvitation(
  val __typename: String,
  val onNgpFriendshipRejectInvitationSuccess: RejectInvitationSuccess?,
  val onNgpFriendshipInvitationNotFoundError: InvitationNotFoundError?,
  val onNgpFriendshipRejectInvitationError: RejectInvitationError?,
) {
  override fun toString(): String =
      "NgpFriendship_rejectInvitation(__typename=$__typename" +
          ", onNGPFriendship_RejectInvitationSuccess=$onNgpFriendshipRejectInvitationSuccess" +
          ", onNGPFriendship_InvitationNotFoundError=$onNgpFriendshipInvitationNotFoundError" +
          ", onNGPFriendship_RejectInvitationError=$onNgpFriendshipRejectInvitationError)"
}
