/*
 * Describes the GraphQL union NGPLeaderboard_EntryOutcome, whose members are the object types
 * taken from NGPLeaderboardEntryType (NGPLeaderboard_Entry) and PerformanceTraceReported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PushNotificationResolved {
    companion object {
        val type: UnionType = UnionType("NGPLeaderboard_EntryOutcome", *arrayOf(
            NGPLeaderboardEntryType.typeDefinition(),
            PerformanceTraceReported.type
        ))
    }
}
