/*
 * Describes the union NGPLinks_GenerateLinkOutcome, whose possible members are the object types
 * held by ApiRequestCached, GameplayStart and GameplayEvent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ApiEnd {
    companion object {
        val type: UnionType = UnionType("NGPLinks_GenerateLinkOutcome",
                ApiRequestCached.type,
                GameplayStart.type,
                GameplayEvent.type)
    }
}
