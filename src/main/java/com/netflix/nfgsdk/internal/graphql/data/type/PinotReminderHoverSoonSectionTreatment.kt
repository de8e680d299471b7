/*
 * Declares an object type implementing PinotSectionTreatment, so fragments on that interface can
 * resolve to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotReminderHoverSoonSectionTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotReminderHoverSoonSectionTreatment")
        .interfaces(listOf(ZenvaDexReadType.type))
        .build()
  }
}
