/*
 * Builds one UnionType named NGPProfileSwitchOutcome whose members are the three listed object
 * types, in that order, and returns it on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPProfileSwitchOutcomeType {
  companion object {
    private val type: UnionType = UnionType("NGPProfileSwitchOutcome",
        GameTermination.type,
        FetchPlayerAutoGenHandlesError.type,
        LegacyNetflixAccessTokenGet.type)

    fun typeDefinition(): UnionType = type
  }
}
