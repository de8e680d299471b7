/*
 * Describes the GraphQL object type PinotSendToMobileDeviceAction, which implements the two
 * interfaces held by AppStateType and ActionInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementsRepo {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotSendToMobileDeviceAction")
                .interfaces(listOf(AppStateType.type,
                        ActionInterface.type))
                .build()
    }
}
