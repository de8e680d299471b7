/*
 * The object type NGPAchievement_ArchivedAchievementError, one member of an achievement unlock's outcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ArchivedAchievementError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()
    }
}
