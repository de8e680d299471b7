/*
 * Declares the GraphQL object PinotEpisodicBillboardEntityTreatment and its six interfaces; the
 * ObjectType is built once, when the companion is first initialized, and then shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEpisodicBillboardEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotEpisodicBillboardEntityTreatment").interfaces(listOf(
      ZenvaDexWriteType.type,
          ZenvaDexRequestStatus.type, NotificationSource.type,
          DeepLinkContext.type, DeepLinkConfig.type,
          SharingApi.type)).build()
  }
}
