/*
 * Builds one Apollo ObjectType descriptor named NGPFriendship_FriendshipAlreadyExistsError, with
 * no interfaces, and shares it through the type property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameAppVersion {
  companion object {
    private val typeInstance = 
        ObjectType.Builder("NGPFriendship_FriendshipAlreadyExistsError")
      .build()

    val type: ObjectType
        get() = typeInstance
  }
}
