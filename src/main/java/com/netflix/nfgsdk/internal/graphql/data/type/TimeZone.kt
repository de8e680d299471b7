/*
 * Exposes Apollo metadata for the GraphQL object
 * NGPFriendship_AssociatedPlayerFriendshipLimitError, registered by name only with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPFriendship_AssociatedPlayerFriendshipLimitError
class TimeZone {
  companion object {
    val objectType: ObjectType =  ObjectType.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError")
      .build()
  }
}
