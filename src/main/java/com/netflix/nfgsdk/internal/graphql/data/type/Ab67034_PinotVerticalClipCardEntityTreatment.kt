/*
 * Describes the GraphQL object type named "ab67034_PinotVerticalClipCardEntityTreatment",
 * lowercase prefix included, as implementing ZenvaDexRequestStatus, NotificationSource and
 * SharingApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Ab67034_PinotVerticalClipCardEntityTreatment {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("ab67034_PinotVerticalClipCardEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.Companion.type, NotificationSource.Companion.type,
            SharingApi.Companion.type))
        .build()
  }
}
