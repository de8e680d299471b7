/*
 * Builds one Apollo ObjectType descriptor named NGPPresence_PlayerPresence, with no interfaces,
 * and returns that same instance from every type read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ExperimentationPlayerConfigGetError {
  companion object {
    private val typeInstance = 
        ObjectType.Builder("NGPPresence_PlayerPresence")
      .build()

    val type: ObjectType
        get() = typeInstance
  }
}
