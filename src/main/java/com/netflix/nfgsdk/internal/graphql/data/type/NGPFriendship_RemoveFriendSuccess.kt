/*
 * Describes the GraphQL object type NGPFriendship_RemoveFriendSuccess by its name alone, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_RemoveFriendSuccess {
  companion object {
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendSuccess").build()
  }
}
