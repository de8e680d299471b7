/*
 * Mutation response Data wrapping a required reject-invitation result; toString shows it under
 * ngpFriendship_rejectInvitation.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class RejectInvitationData(
  val ngpFriendshipRejectInvitation: NgpFriendshipRejectInvitation
) : Mutation.Data {
  override fun toString(): String =
      "Data(ngpFriendship_rejectInvitation=$ngpFriendshipRejectInvitation)"
}
