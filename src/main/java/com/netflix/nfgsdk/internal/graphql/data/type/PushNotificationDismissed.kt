/*
 * Describes the GraphQL object type NGPLeaderboard_RecurringState for Apollo, with no declared
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushNotificationDismissed {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLeaderboard_RecurringState").build()
    }
}
