/*
 * Describes the GraphQL object type NGPAchievement_ArchivedAchievementError for Apollo, with no
 * declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushCredentialsRequestedStatus {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()
    }
}
