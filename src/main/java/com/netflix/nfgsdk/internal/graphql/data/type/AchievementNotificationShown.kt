/*
 * Declares the Apollo union NGPPlayer_ClaimGuestOutcome. It has five member object types, among
 * them the claim-guest success and error types and the registered-member type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementNotificationShown{
    companion object {
        val type = UnionType(
            "NGPPlayer_ClaimGuestOutcome",
            AchievementEventEnd.type,
            ApiStartMobile.type,
            AchievementSelected.type,
            AchievementNotificationSelected.type,
            AchievementEventStart.type
        )
    }
}
