/*
 * Describes the interface PinotBaseAction, which itself extends the interface held by
 * ActionInterface; AchievementsRepo's object type implements both of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class AppStateType {
    companion object {
        fun type() = type
        val type: InterfaceType = InterfaceType.Builder("PinotBaseAction")
                .interfaces(listOf(ActionInterface.type))
                .build()
    }
}
