/*
 * Describes the GraphQL object `NGPFriendship_SendInvitationSuccess` for Apollo, with no
 * interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DebugEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationSuccess").build()
  }
}
