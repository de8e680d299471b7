/*
 * Declares the Apollo object type PinotSmallBoxshotEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementCount{
    companion object {
        /**
         * It implements four interfaces, the same set AchievementStatus gives the short boxshot
         * type.
         */
        val type = ObjectType.Builder("PinotSmallBoxshotEntityTreatment").interfaces(
            listOf(
                ZenvaDexRequestStatus.type,
                PlayerIdentityResult.type,
                DeepLinkContext.type,
                SharingApi.type
            )
        ).build()
    }
}
