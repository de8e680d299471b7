/*
 * The reply model of the accept-invitation mutation (ngpFriendship_acceptInvitation), with only the
 * classes and fields that adapter/AcceptInvitationResponseAdapter reads and writes: the result's
 * __typename and one nullable property per inline fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Mutation

class AcceptInvitationOperation {
  data class Data(
    val ngpFriendshipAcceptInvitation: NgpFriendshipAcceptInvitation,
  ) : Mutation.Data

  data class NgpFriendshipAcceptInvitation(
    val __typename: String,
    val onNGPFriendshipAcceptInvitationSuccess: OnAcceptInvitationSuccess?,
    val onNGPFriendshipInvitationNotFoundError: OnInvitationNotFoundError?,
    val onNGPFriendshipAcceptInvitationError: OnAcceptInvitationError?,
    val onNGPFriendshipCurrentPlayerFriendshipLimitError: OnCurrentPlayerFriendshipLimitError?,
    val onNGPFriendshipAssociatedPlayerFriendshipLimitError: OnAssociatedPlayerFriendshipLimitError?,
  )

  data class OnAcceptInvitationSuccess(
    val senderId: String?,
  )

  data class OnInvitationNotFoundError(
    val description: String?,
  )

  data class OnAcceptInvitationError(
    val description: String?,
  )

  data class OnCurrentPlayerFriendshipLimitError(
    val description: String?,
  )

  data class OnAssociatedPlayerFriendshipLimitError(
    val description: String?,
  )
}
