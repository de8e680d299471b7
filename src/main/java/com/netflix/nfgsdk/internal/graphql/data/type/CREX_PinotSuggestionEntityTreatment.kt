/*
 * Declares an object type implementing PinotEntityTreatment, so fragments on that interface can
 * match this concrete type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CREX_PinotSuggestionEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CREX_PinotSuggestionEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.type))
        .build()
  }
}
