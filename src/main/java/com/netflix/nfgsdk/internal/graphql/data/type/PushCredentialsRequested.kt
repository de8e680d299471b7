/*
 * Describes the GraphQL union NGPLeaderboard_EntriesOutcome, whose members are the object types
 * from MeasurementReported and PerformanceTraceReported; the latter is also in
 * PushNotificationResolved's union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PushCredentialsRequested {
    companion object {
        val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome", *arrayOf(
            MeasurementReported.type,
            PerformanceTraceReported.type
        ))
    }
}
