/*
 * Supplies the schema object type for PinotEclipseMediumGamesSectionTreatment, whose only
 * interface is ZenvaDexReadType, shared with the other section treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEclipseMediumGamesSectionTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotEclipseMediumGamesSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()
  }
}
