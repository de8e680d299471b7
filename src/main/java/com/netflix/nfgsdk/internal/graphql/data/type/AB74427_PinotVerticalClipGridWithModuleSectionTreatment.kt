/*
 * Declares the GraphQL object type for Apollo and records that it implements the ZenvaDexReadType
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipGridWithModuleSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipGridWithModuleSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()
  }
}
