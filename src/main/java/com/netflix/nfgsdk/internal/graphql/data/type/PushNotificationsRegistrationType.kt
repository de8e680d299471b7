/*
 * Describes the GraphQL object type NGPAchievement_Definition for Apollo, with no declared
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushNotificationsRegistrationType {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAchievement_Definition").build()
    }
}
