/*
 * Describes a GraphQL object type that implements the interface types exposed by
 * ZenvaDexRequestStatus and SharingApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShareModalConfig {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotTrailerWithAppIconEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.type, SharingApi.type)).build()
  }
}
