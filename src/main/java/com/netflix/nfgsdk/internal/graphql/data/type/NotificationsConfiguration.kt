/*
 * The schema type NotificationsConfiguration and the union NotificationsConfig that its config
 * field is typed as (NGPMessaging_FirebaseConfig or NGPMessaging_FirebaseConfigNotFoundError), with the
 * Firebase app and account types that the Firebase member holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCode as FirebaseNotificationConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted as FirebaseCredentialsNotFound

class NotificationsConfiguration {
    companion object {
        val type: ObjectType = ObjectType.Builder("NotificationsConfiguration").build()

        val configType: UnionType =
            UnionType("NotificationsConfig", FirebaseNotificationConfiguration.type, FirebaseCredentialsNotFound.type)

        val appType: ObjectType = ObjectType.Builder("FirebaseApp").build()

        val accountType: ObjectType = ObjectType.Builder("FirebaseAccount").build()
    }
}
