/*
 * Declares the union NGPProgress_FetchSlotOutcome over three object types, two of which it shares
 * with the save-slot and delete-slot unions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GuestModeSetupEnd {
    companion object {
        val type: UnionType = UnionType(
            "NGPProgress_FetchSlotOutcome", *arrayOf(
                NetflixUiEnd.type,
                PlayerAccessGuestTransferEnd.type,
                PlayerAccessCheckError.type
            )
        )
    }
}
