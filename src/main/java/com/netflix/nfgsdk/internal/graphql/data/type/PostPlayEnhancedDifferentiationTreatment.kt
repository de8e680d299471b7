/*
 * Holds the Apollo descriptor for one GraphQL object type, under its schema name, together with
 * the four interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PostPlayEnhancedDifferentiationTreatment {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.type, NotificationSource.type, PlayerIdentityResult.type,
        SharingApi.type)).build()
  }
}
