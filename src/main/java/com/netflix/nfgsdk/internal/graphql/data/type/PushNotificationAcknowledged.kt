/*
 * Describes the GraphQL object type NGPLeaderboard_NonRecurringError; PushNotificationPresented
 * includes it as a member of its NGPLeaderboard_Outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushNotificationAcknowledged {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NonRecurringError").build()
    }
}
