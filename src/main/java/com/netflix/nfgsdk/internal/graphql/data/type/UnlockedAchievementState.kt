/*
 * The object type NGPAchievement_Unlocked, one member of an achievement's status.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UnlockedAchievementState {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAchievement_Unlocked").build()
    }
}
