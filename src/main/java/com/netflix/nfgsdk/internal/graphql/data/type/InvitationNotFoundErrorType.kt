package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes a schema object type that declares no interfaces; getType returns the single instance
 * built when the companion loads.
 */
public class InvitationNotFoundErrorType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitationNotFoundError")
      .build()

    public fun getType() = type
  }
}
