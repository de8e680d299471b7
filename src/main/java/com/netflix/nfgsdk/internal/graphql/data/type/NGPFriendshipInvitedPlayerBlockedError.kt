/*
 * Holds the Apollo descriptor for the NGPFriendship_InvitedPlayerBlockedError object type, with no
 * interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendshipInvitedPlayerBlockedError {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPFriendship_InvitedPlayerBlockedError").build()
  }
}
