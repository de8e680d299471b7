/*
 * Fetches one page of entries for a leaderboard over GraphQL and turns it into the public entries
 * result. fetch builds the query from leaderboardId and count, then gives the leaderboard
 * typename, the entries page fragment and the server's request id to LeaderboardMetrics.parse. The
 * page, status and request id that parse returns become the result.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.sdk.leaderboard.LeaderboardEntriesPage
import com.netflix.games.sdk.leaderboard.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata

class LeaderboardEntriesFetcher(
    private val requestId: String,
    private val leaderboardId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResult.EntriesResult {
        val query = LeaderboardEntriesQuery(leaderboardId, count)
        val response = userAgent.graphQLClient().query(
            query,
            requestId = requestId
        )
        // dataAssertNoErrors throws when the response has errors or no data, so those failures
        // leave fetch as exceptions rather than as a status.
        val data = response.dataAssertNoErrors

        val metrics = LeaderboardMetrics.parse(
            data.leaderboard?.__typename,
            data.leaderboard?.entries?.page?.leaderboardEntriesPage,
            ResponseMetadata.requestId(response)
        )

        return LeaderboardResult.EntriesResult(
            metrics.page as LeaderboardEntriesPage?,
            metrics.status,
            metrics.requestId
        )
    }
}
