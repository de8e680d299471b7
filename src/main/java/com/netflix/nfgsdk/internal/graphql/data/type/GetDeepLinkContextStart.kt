/*
 * Declares the union NGPProgress_DeleteSlotOutcome with four members, one of which is the success
 * type held by GamerProfileIdAccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GetDeepLinkContextStart {
    companion object {
        val type: UnionType = UnionType(
            "NGPProgress_DeleteSlotOutcome", *arrayOf(
                GamerProfileIdAccess.type,
                PlayerAccessGuestTransferEnd.type,
                LegacyNetflixAccessTokenGetEnd.type,
                PlayerAccessCheckError.type
            )
        )
    }
}
