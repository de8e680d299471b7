/*
 * Supplies the Apollo ObjectType descriptor for a GraphQL object type that implements the
 * interface from ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PresenceInfo {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("PinotVerticallyOrderedMultiRowSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()
  }
}
