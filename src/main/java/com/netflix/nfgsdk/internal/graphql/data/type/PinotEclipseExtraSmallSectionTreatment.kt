/*
 * Describes the GraphQL object type PinotEclipseExtraSmallSectionTreatment, whose only declared
 * interface is ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseExtraSmallSectionTreatment {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotEclipseExtraSmallSectionTreatment").interfaces(listOf(ZenvaDexReadType.Companion.type)).build()
  }
}
