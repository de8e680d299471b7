/*
 * Defines the NGPFriendship_RemoveFriendOutcome union over three member object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class Event {
  companion object {
    /**
     * The array is spread because UnionType takes its members as varargs.
     */
    val removeFriendOutcome = UnionType("NGPFriendship_RemoveFriendOutcome", *arrayOf(
        NGPFriendship_RemoveFriendSuccess.type, EngagementState.type,
        SimpleOperation.type))
  }
}
