/*
 * Declares NGPPlayer_ClaimGuestSuccess, one member of the claim-guest outcome union in
 * AchievementNotificationShown.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEventEnd{
    companion object {
        val type = ObjectType.Builder("NGPPlayer_ClaimGuestSuccess").build()
    }
}
