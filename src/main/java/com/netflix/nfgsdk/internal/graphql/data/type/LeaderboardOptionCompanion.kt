/*
 * Describes the GraphQL object type PinotStandardCategoricalChipEntityTreatment with three
 * interfaces, one of them PinotNestingSectionContainer from the Location class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardOptionCompanion {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotStandardCategoricalChipEntityTreatment")
        .interfaces(
          listOf(ZenvaDexRequestStatus.type,
          Location.type, SharingApi.type)
        )
        .build()
  }
}
