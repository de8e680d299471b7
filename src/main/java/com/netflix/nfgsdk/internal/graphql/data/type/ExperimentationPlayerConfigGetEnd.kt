/*
 * Builds one Apollo ObjectType descriptor named NGPPlayer_SavePreferredLanguageSuccess, with no
 * interfaces, and returns that same instance from every type read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ExperimentationPlayerConfigGetEnd {
  companion object {
    private val typeInstance = 
        ObjectType.Builder("NGPPlayer_SavePreferredLanguageSuccess")
      .build()

    val type: ObjectType
        get() = typeInstance
  }
}
