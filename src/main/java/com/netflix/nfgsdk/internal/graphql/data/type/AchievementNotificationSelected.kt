/*
 * Declares NGPPlayer_CurrentPlayerIsAGuestError, a member of the NGPPlayer_ClaimGuestOutcome
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementNotificationSelected{
    companion object {
        val type = ObjectType.Builder("NGPPlayer_CurrentPlayerIsAGuestError").build()
    }
}
