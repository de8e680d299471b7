/*
 * Describes the GraphQL object type PinotPostPlayPreviewTileEntityTreatment with three interfaces:
 * ZenvaDexRequestStatus, NotificationSource and SharingApi. PinotUIEntity lists it as a union
 * member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayPreviewTileEntityTreatment {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotPostPlayPreviewTileEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.Companion.type,
            NotificationSource.Companion.type, SharingApi.Companion.type))
        .build()
  }
}
