/*
 * Reads the player-privacy outcome types, and the moderation response that a player report gets, by
 * the names the block, privacy setting and report selections use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

object BlockTypes {
    fun addPlayerBlockResult(): UnionType = ShouldEnablePlayerAttribution.type
}

object PrivacyTypes {
    fun updatePrivacySettingResult(): UnionType = AchievementDelayedDelivery.type
}

object ModerationTypes {
    fun gameModerationResponse(): ObjectType = GameModerationResponse.type
}
