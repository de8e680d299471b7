/*
 * Declares the Apollo object type PinotAwardsBillboardEntityTreatment and the interfaces it
 * implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementActionType{
    companion object {
        /**
         * Only six interfaces are listed here: PlayerIdentityResult, which the other billboard
         * treatments carry, is absent.
         */
        val type = ObjectType.Builder("PinotAwardsBillboardEntityTreatment").interfaces(
            listOf(
                ZenvaDexWriteType.type,
                ZenvaDexRequestStatus.type,
                NotificationSource.type,
                DeepLinkContext.type,
                DeepLinkConfig.type,
                SharingApi.type
            )
        ).build()
    }
}
