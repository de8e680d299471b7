/*
 * Describes the GraphQL object type PinotStandardMobileAppIconEntityTreatment with the same five
 * interfaces, in the same order, as the cloud app icon type in LeaderboardInfo.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardsApi {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotStandardMobileAppIconEntityTreatment")
        .interfaces(
          listOf(ZenvaDexRequestStatus.type,
          PlayerIdentityResult.type,
          DeepLinkContext.type, DeepLinkConfig.type,
          SharingApi.type)
        )
        .build()
  }
}
