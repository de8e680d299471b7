/*
 * Defines a GraphQL union whose members are the object types of AppStateChanged and
 * AuthCheckSucceeded, built once in the companion's init block.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

// Union: NGPPlayer_ResetPreferredLanguageOutcome
class ZenvaDexReadRequest {
  companion object {
    private val unionType: UnionType

    init {
      val types = arrayOf<ObjectType>(
        AppStateChanged.type,
        AuthCheckSucceeded.type)
      // Both member companions are touched here, so they initialise before this union.
      unionType = UnionType("NGPPlayer_ResetPreferredLanguageOutcome", *types)
    }

    fun type(): UnionType = unionType

    fun getType(): UnionType = type()}
}
