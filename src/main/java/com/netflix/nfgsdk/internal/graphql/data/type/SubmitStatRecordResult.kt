/*
 * Exposes Apollo type metadata for a GraphQL object that implements one interface,
 * ZenvaDexRequestStatus.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: PinotTitleSuggestionEntityTreatment
class SubmitStatRecordResult {
  companion object {
    /**
     * The GraphQL type name is the string passed to the builder, not this class's own name.
     */
    val objectType: ObjectType =  ObjectType.Builder("PinotTitleSuggestionEntityTreatment")
      .interfaces(listOf(
          ZenvaDexRequestStatus.type
            ))
      .build()
  }
}
