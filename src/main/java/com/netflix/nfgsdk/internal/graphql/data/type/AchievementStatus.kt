/*
 * Declares the Apollo object type PinotShortBoxshotEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementStatus{
    companion object {
        /**
         * It implements the same four interfaces, in the same order, as the small boxshot type in
         * AchievementCount.
         */
        val type = ObjectType.Builder("PinotShortBoxshotEntityTreatment").interfaces(
            listOf(
                ZenvaDexRequestStatus.type,
                PlayerIdentityResult.type,
                DeepLinkContext.type,
                SharingApi.type
            )
        ).build()
    }
}
