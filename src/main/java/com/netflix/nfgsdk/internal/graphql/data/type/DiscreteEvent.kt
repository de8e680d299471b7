/*
 * Names the schema object for an invitation-sending error. It is listed as one member of the
 * DiscreteAction union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Error sending an invitation.
 */
class DiscreteEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationError").build()
  }
}
