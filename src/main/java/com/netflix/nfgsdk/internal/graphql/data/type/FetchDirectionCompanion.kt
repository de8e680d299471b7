/*
 * Builds the Apollo ObjectType PinotSmallGameUpdateWithAppIconEntityTreatment once. It implements
 * the interfaces from ZenvaDexRequestStatus.type and SharingApi.type, which are read while this
 * companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FetchDirectionCompanion {
  companion object {
    private val typeInstance = ObjectType.Builder("PinotSmallGameUpdateWithAppIconEntityTreatment")
      .interfaces(
        listOf(
          ZenvaDexRequestStatus.type,
          SharingApi.type
        )
      )
      .build()

    val type: ObjectType
        get() = typeInstance
  }
}
