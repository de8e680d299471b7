/*
 * Describes the union NGPLinks_GetLinkContextOutcome over the ErrorOccurred, GameplayStart and
 * CrossPlatformSharedMetadata types; GameplayStart is also a member of ApiEnd's union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ApiError {
    companion object {
        val type: UnionType = UnionType("NGPLinks_GetLinkContextOutcome",
                ErrorOccurred.type,
                GameplayStart.type,
                CrossPlatformSharedMetadata.type)
    }
}
