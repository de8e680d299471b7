/*
 * Describes the GraphQL object type PinotStandardChannelEntityTreatment, which implements only the
 * two interfaces taken from ZenvaDexRequestStatus and SharingApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardOption {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotStandardChannelEntityTreatment")
        .interfaces(
          listOf(ZenvaDexRequestStatus.type,
          SharingApi.type)
        )
        .build()
  }
}
