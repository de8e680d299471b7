/*
 * Describes the GraphQL object type NGPProgress_SlotConflictError, which implements the single
 * interface held by ErrorOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LegacyNetflixAccessTokenGetEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPProgress_SlotConflictError")
        .interfaces(listOf(ErrorOutcome.type))
        .build()
  }
}
