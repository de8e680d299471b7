/*
 * Describes a GraphQL object type implementing a single interface, with its descriptor created
 * once and reused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB70657_PinotSpotlightSectionTreatment {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("AB70657_PinotSpotlightSectionTreatment").interfaces(listOf(ZenvaDexReadType.type())).build()

    public fun type(): ObjectType = objectType
  }
}
