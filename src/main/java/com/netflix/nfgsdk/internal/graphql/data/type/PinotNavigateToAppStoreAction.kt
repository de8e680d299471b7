/*
 * Declares the ObjectType for this action and records that it implements DataPrefetchBoundary and
 * UserActionMetricsAction, whose descriptors come from their own companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAppStoreAction {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "PinotNavigateToAppStoreAction"
        ).interfaces(
            listOf(
                AppStateType.type,
                PinotTrackable.type
            )
        ).build()
    }
}
