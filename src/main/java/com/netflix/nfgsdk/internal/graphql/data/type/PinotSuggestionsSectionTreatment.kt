/*
 * Names the GraphQL object type PinotSuggestionsSectionTreatment for Apollo and records that it
 * implements ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSuggestionsSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSuggestionsSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()
  }
}
