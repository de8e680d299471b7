/*
 * Describes the GraphQL object `PinotPostPlayStandardTeaserEntityTreatment` for Apollo, listing
 * the three interface descriptors it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CurrentProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPostPlayStandardTeaserEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type, NotificationSource.type, SharingApi.type)).build()
  }
}
