/*
 * Registers the object type PinotBoxshotWithReminderEntityTreatment with seven interfaces, each
 * taken from the companion type of another class in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GamePlayerList {
    companion object {
        /**
         * Reading each .type property here runs that class's companion initialiser first, so the
         * interface list is complete once this value exists.
         */
        val type: ObjectType = ObjectType.Builder("PinotBoxshotWithReminderEntityTreatment")
            .interfaces(
                listOf(
                    RunTest.type,
                    ZenvaDexRequestStatus.type,
                    NotificationSource.type,
                    PlayerIdentityResult.type,
                    DeepLinkContext.type,
                    DeepLinkConfig.type,
                    SharingApi.type
                )
            )
            .build()
    }
}
