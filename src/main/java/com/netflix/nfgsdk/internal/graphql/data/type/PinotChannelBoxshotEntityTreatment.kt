/*
 * Declares the GraphQL object PinotChannelBoxshotEntityTreatment, with ZenvaDexRequestStatus and
 * SharingApi as interfaces, held as one shared companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotChannelBoxshotEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotChannelBoxshotEntityTreatment").interfaces(listOf(
      ZenvaDexRequestStatus.type,
          SharingApi.type)).build()
  }
}
