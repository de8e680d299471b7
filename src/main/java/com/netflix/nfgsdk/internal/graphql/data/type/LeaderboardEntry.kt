/*
 * Describes the GraphQL object type PinotSpecialLaunchBillboardEntityTreatment; the builder
 * records the five interfaces it implements, read from the type constants of other classes'
 * companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardEntry {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotSpecialLaunchBillboardEntityTreatment")
        .interfaces(
          listOf(ZenvaDexWriteType.type,
          ZenvaDexRequestStatus.type, NotificationSource.type,
          DeepLinkConfig.type, SharingApi.type)
        )
        .build()
  }
}
