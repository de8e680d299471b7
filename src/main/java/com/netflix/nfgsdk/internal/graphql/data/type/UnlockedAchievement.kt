/*
 * The object type NGPAchievement_UnlockSuccess, one member of an achievement unlock's outcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UnlockedAchievement {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAchievement_UnlockSuccess").build()
    }
}
