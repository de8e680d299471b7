/*
 * Declares the Apollo object type NGPLimitsExceededError, which has no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementErrorBase{
    companion object {
        val type = ObjectType.Builder("NGPLimitsExceededError").build()
    }
}
