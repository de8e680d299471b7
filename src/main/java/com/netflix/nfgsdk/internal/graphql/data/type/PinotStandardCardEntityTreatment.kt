/*
 * Declares Apollo schema metadata for a GraphQL object type implementing ZenvaDexRequestStatus,
 * NotificationSource and SharingApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotStandardCardEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardCardEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type,
        NotificationSource.type, SharingApi.type)).build()
  }
}
