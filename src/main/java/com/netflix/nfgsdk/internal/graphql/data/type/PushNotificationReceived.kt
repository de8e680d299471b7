/*
 * Describes the GraphQL object type NGPLeaderboard_NotFoundError; it is a member of the
 * NGPLeaderboard_Outcome union built in PushNotificationPresented.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushNotificationReceived {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NotFoundError").build()
    }
}
