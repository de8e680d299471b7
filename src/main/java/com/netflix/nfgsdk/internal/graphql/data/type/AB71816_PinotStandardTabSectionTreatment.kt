/*
 * Describes the GraphQL object type AB71816_PinotStandardTabSectionTreatment, which, like
 * PinotEclipseExtraSmallSectionTreatment, implements only ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB71816_PinotStandardTabSectionTreatment {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("AB71816_PinotStandardTabSectionTreatment").interfaces(listOf(ZenvaDexReadType.Companion.type)).build()
  }
}
