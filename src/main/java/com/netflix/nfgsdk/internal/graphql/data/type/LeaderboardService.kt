/*
 * Describes the GraphQL object type PinotBoxshotDestinationEntityTreatment and its four
 * interfaces, which are those of LeaderboardEntry minus the one from ZenvaDexWriteType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardService {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotBoxshotDestinationEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.type,
        NotificationSource.type, DeepLinkConfig.type,
        SharingApi.type))
        .build()
  }
}
