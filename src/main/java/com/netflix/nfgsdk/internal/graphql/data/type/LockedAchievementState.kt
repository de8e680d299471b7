/*
 * The object type NGPAchievement_Locked, one member of an achievement's status.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LockedAchievementState {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAchievement_Locked").build()
    }
}
