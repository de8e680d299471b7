/*
 * Builds one Apollo ObjectType descriptor named NGPProfile, with no interfaces, and shares it
 * through the type property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FetchPlayerAutoGenHandlesError {
  companion object {
    private val typeInstance = 
        ObjectType.Builder("NGPProfile")
      .build()

    val type: ObjectType
        get() = typeInstance
  }
}
