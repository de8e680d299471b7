/*
 * Describes the GraphQL object `PinotContinueWatchingEntityTreatment` for Apollo, implementing
 * four interfaces, including the `PinotContentMetadataContainer` descriptor held by
 * DeepLinkContext.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeepLinksApi {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotContinueWatchingEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type, PlayerIdentityResult.type,
        DeepLinkContext.type, SharingApi.type)).build()
  }
}
