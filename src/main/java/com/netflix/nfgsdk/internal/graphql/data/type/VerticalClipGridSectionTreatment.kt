/*
 * Holds the Apollo descriptor for one GraphQL object type, by schema name, implementing a single
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class VerticalClipGridSectionTreatment {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("ab67034_PinotVerticalClipGridSectionTreatment")
        .interfaces(listOf(ZenvaDexReadType.type)).build()
  }
}
