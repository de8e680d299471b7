/*
 * Exposes the schema object type NGPFriendship_AcceptInvitationError, declared with no interfaces,
 * as a companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UserInput {
  companion object{
    val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationError")
      .build()
  }
}
