/*
 * Declares the Apollo union NGPPlayerPrivacy_UpdatePrivacySettingOutcome, with the object types
 * from SummarizeSocialDB and SocialRemoveFriendStart as its two members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementDelayedDelivery{
    companion object {
        val type = UnionType(
            "NGPPlayerPrivacy_UpdatePrivacySettingOutcome",
            SummarizeSocialDB.objectType,
            SocialRemoveFriendStart.type
        )
    }
}
