/*
 * Names the schema object for the error returned when a friendship cannot be found.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Error returned when a friendship is not found.
 */
class EngagementState {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_FriendshipNotFoundError").build()
  }
}
