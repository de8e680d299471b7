/*
 * Describes the GraphQL object type PinotMessagingNavigateToHomepageAction, which implements the
 * interfaces from AppStateType and getSubmittedStat; RenderNavigationLevel lists it as a
 * PinotAction member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProgressCheckpointComplete {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToHomepageAction")
            .interfaces(listOf(AppStateType.type, getSubmittedStat.type))
            .build()
    }
}
