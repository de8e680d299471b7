/*
 * Builds the Apollo InterfaceType PinotBaseSection once. Object types such as
 * PinotSingleItemSection list it among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class FriendshipStatus {
  companion object {
    private val typeInstance = InterfaceType.Builder("PinotBaseSection")
      .build()

    val type: InterfaceType
        get() = typeInstance
  }
}
