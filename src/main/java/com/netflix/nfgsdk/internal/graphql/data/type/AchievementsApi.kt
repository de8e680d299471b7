/*
 * Declares the Apollo object type PinotScrollToSectionAction, which implements the AppStateType
 * and ScrollActionInterface interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementsApi{
    companion object {
        val type = ObjectType.Builder("PinotScrollToSectionAction").interfaces(
            listOf(
                AppStateType.type,
                ScrollActionInterface.type
            )
        ).build()
    }
}
