/*
 * Declares NGPPlayer_ClaimGuestError, another member of the claim-guest outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEventStart{
    companion object {
        val type = ObjectType.Builder("NGPPlayer_ClaimGuestError").build()
    }
}
