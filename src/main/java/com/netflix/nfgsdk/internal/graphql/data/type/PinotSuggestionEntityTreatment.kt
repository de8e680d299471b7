/*
 * Names the PinotSuggestionEntityTreatment object type and declares ZenvaDexRequestStatus as the
 * one interface it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PinotSuggestionEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotSuggestionEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type)).build()
  }
}
