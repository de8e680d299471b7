/*
 * Describes this GraphQL object type and the two interfaces it implements, taken from AppStateType
 * and PinotActionInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LocationCompanion {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotNavigateToNetflixAppAction")
        .interfaces(
          listOf(AppStateType.type,
          PinotActionInterface.type)
        )
        .build()
  }
}
