/*
 * Declares the union NGPProgress_SaveSlotOutcome over seven object types from this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GetDeepLinkContextEnd {
    companion object {
        /**
         * PlayerAccessGuestTransferEnd, LegacyNetflixAccessTokenGetEnd and PlayerAccessCheckError
         * are members here and also in the delete-slot union.
         */
        val type: UnionType = UnionType(
            "NGPProgress_SaveSlotOutcome", *arrayOf(
                NetflixUi.type,
                PlayerAccessCheck.type,
                LegacyNetflixAccessTokenGetEnd.type,
                PlayerAccessGuestTransferEnd.type,
                PlayerAccessCheckEnd.type,
                NetflixAccessButtonRequest.type,
                PlayerAccessCheckError.type
            )
        )
    }
}
