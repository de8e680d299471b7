/*
 * Fetches a snapshot of a leaderboard's entries through LeaderboardSnapshotQuery, with count
 * passed to the query, and returns them as an entries result. Parsing goes through the same
 * LeaderboardMetrics.parse used for entry pages. The result's request id is read again from the
 * response metadata rather than taken from the parsed metrics.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.sdk.leaderboard.LeaderboardEntriesPage
import com.netflix.games.sdk.leaderboard.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSnapshotQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata

class SnapshotFetcher(
    private val requestId: String,
    private val leaderboardId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResult.EntriesResult {
        val query = LeaderboardSnapshotQuery(leaderboardId, count)
        val response = userAgent.graphQLClient().query(
            query,
            requestId = requestId
        )

        // dataAssertNoErrors throws on errors or missing data, so the exception leaves fetch
        // instead of becoming a status.
        val data = response.dataAssertNoErrors
        val metrics = LeaderboardMetrics.parse(
            data.leaderboard?.__typename,
            data.leaderboard?.entries?.page?.leaderboardEntriesPage,
            ResponseMetadata.requestId(response)
        )

        return LeaderboardResult.EntriesResult(
            metrics.page as LeaderboardEntriesPage?,
            metrics.status,
            ResponseMetadata.requestId(response)
        )
    }
}
