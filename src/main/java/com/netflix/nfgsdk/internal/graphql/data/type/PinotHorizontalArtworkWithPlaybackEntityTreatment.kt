/*
 * Describes the GraphQL object type PinotHorizontalArtworkWithPlaybackEntityTreatment as
 * implementing ZenvaDexRequestStatus and SharingApi, and PinotUIEntity lists it as one of its
 * union members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotHorizontalArtworkWithPlaybackEntityTreatment {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotHorizontalArtworkWithPlaybackEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.Companion.type, SharingApi.Companion.type))
        .build()
  }
}
