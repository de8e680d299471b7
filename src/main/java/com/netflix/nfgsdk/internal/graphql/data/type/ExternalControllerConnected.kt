/*
 * Builds one Apollo ObjectType descriptor named NGPPlayer_SuggestedHandle, with no interfaces, and
 * returns that same instance from every type read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ExternalControllerConnected {
  companion object {
    private val typeInstance = 
        ObjectType.Builder("NGPPlayer_SuggestedHandle")
      .build()

    val type: ObjectType
        get() = typeInstance
  }
}
