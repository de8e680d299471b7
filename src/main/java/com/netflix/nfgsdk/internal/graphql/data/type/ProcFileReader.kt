/*
 * Declares the Apollo ObjectType descriptor for a GraphQL object type that implements the
 * interface from ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProcFileReader {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipFanSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()
  }
}
