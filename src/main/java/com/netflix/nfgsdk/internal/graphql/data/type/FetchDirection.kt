/*
 * Builds the Apollo ObjectType PinotSingleItemSection once. It lists the interfaces from
 * ActionTracked.type and FriendshipStatus.type (PinotBaseSection), so those companions are read
 * while this one initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FetchDirection {
  companion object {
    private val typeInstance = ObjectType.Builder("PinotSingleItemSection")
      .interfaces(
        listOf(
          ActionTracked.type,
          FriendshipStatus.type
        )
      )
      .build()

    val type: ObjectType
        get() = typeInstance
  }
}
