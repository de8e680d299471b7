/*
 * Declares the GraphQL object type NGPFriendship_Recommendation, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_Recommendation {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_Recommendation").build()
  }
}
