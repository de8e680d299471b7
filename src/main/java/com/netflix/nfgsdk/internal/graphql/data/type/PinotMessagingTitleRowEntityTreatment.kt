/*
 * Builds, once, a GraphQL object type descriptor implementing two interfaces, and hands out that
 * instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingTitleRowEntityTreatment {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotMessagingTitleRowEntityTreatment").interfaces(listOf(
      ZenvaDexRequestStatus.type(),
      SharingApi.type(),
    )).build()

    public fun type(): ObjectType = objectType
  }
}
