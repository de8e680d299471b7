/*
 * Reads the player-privacy outcome types by the names the block and privacy setting selections use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

object BlockTypes {
    fun addPlayerBlockResult(): UnionType = ShouldEnablePlayerAttribution.type
}

object PrivacyTypes {
    fun updatePrivacySettingResult(): UnionType = AchievementDelayedDelivery.type
}
