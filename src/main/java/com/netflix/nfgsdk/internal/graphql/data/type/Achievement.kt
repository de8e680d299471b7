/*
 * Declares the Apollo object type PinotReminderBillboardEntityTreatment for generated query code
 * to reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Achievement{
    companion object {
        /**
         * The interface list is the same seven types, in the same order, as the mobile app icon
         * billboard treatment in AccessApi.
         */
        val type = ObjectType.Builder("PinotReminderBillboardEntityTreatment").interfaces(
            listOf(
                ZenvaDexWriteType.type,
                ZenvaDexRequestStatus.type,
                NotificationSource.type,
                PlayerIdentityResult.type,
                DeepLinkContext.type,
                DeepLinkConfig.type,
                SharingApi.type
            )
        ).build()
    }
}
