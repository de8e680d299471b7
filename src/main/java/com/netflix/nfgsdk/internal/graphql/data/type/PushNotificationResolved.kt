/*
 * Describes the GraphQL union NGPLeaderboard_EntryOutcome, whose members are the object types
 * taken from getData and PerformanceTraceReported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PushNotificationResolved {
    companion object {
        val type: UnionType = UnionType("NGPLeaderboard_EntryOutcome", *arrayOf(
            getData.type,
            PerformanceTraceReported.type
        ))
    }
}
