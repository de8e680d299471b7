/*
 * Declares an object type implementing PinotSectionTreatment, letting section-treatment fragments
 * match this concrete type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotExtraSmallSectionTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotExtraSmallSectionTreatment")
        .interfaces(listOf(ZenvaDexReadType.type))
        .build()
  }
}
