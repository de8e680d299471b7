/*
 * Holds the outcome of accepting a friendship invitation: one type-name string plus three nullable
 * branches, one for each possible result type, with a debugging toString.
 */
package app.graphql

data class AcceptInvitationResult(
  val typename: String,
  val acceptSuccess: OnNgpFriendshipAcceptInvitationSuccess?,
  val invitationNotFound: OnNgpFriendshipInvitationNotFoundError?,
  val acceptError: FriendshipAcceptError?
) {
  override fun toString(): String =
      "NgpFriendship_acceptInvitation(__typename=$typename, " +
      "onNGPFriendship_AcceptInvitationSuccess=$acceptSuccess, " +
      "onNGPFriendship_InvitationNotFoundError=$invitationNotFound, " +
      "onNGPFriendship_AcceptInvitationError=$acceptError)"
}
