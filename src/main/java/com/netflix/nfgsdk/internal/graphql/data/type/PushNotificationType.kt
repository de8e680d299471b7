/*
 * Describes the GraphQL object type NGPAchievement_Locked for Apollo, with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushNotificationType {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAchievement_Locked").build()
    }
}
