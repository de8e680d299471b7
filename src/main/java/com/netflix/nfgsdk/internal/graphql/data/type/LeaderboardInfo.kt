/*
 * Describes the GraphQL object type PinotStandardCloudAppIconEntityTreatment and its five
 * interfaces; the list matches the one in LeaderboardsApi, so both types implement the same
 * abstract types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotStandardCloudAppIconEntityTreatment")
        .interfaces(
          listOf(ZenvaDexRequestStatus.type,
          PlayerIdentityResult.type,
          DeepLinkContext.type, DeepLinkConfig.type,
          SharingApi.type)
        )
        .build()
  }
}
