/*
 * Describes the GraphQL union NGPLeaderboard_Outcome, whose four possible members are the object
 * types held by DiscreteEventTracked, PushNotificationReceived, PushNotificationAcknowledged and
 * Selected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PushNotificationPresented {
    companion object {
        val type: UnionType = UnionType("NGPLeaderboard_Outcome", *arrayOf(
            DiscreteEventTracked.type,
            PushNotificationReceived.type,
            PushNotificationAcknowledged.type,
            Selected.type
        ))
    }
}
