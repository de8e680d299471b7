/*
 * The friendshipFields fragment on NGPPlayer: the status of the current player's friendship with
 * that player.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.CompactConsolidatedLoggingEnvelope

data class FriendshipFields(
  val friendship: Friendship,
) : Fragment.Data {
  data class Friendship(
    val status: CompactConsolidatedLoggingEnvelope,
  )
}
