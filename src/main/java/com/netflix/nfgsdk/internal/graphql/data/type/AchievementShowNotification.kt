/*
 * Declares the Apollo object type NGPPlayer_PreferredLanguageInvalidError, which has no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementShowNotification{
    companion object {
        val type = ObjectType.Builder("NGPPlayer_PreferredLanguageInvalidError").build()
    }
}
