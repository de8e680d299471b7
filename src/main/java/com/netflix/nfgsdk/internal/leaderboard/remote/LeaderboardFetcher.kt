/*
 * Fetches one page of a leaderboard's entries through the user agent's GraphQL client, sending the
 * cursor and page size in the query and the leaderboard id as the uuid. The reply's typenames and
 * entries fragment go to LeaderboardUtils.fromMetrics, and the page, status and trace id it
 * returns become the EntriesResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.remote

import com.netflix.games.api.leaderboard.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.traceId

internal class LeaderboardFetcher internal constructor(
    private val leaderboardId: String,
    private val cursor: String,
    private val pageSize: Int,
    private val userAgent: UserAgent,
) {
    suspend fun fetch(): LeaderboardResult.EntriesResult {
        val metricsCollector = LeaderboardEntriesQuery(cursor, pageSize)
        val graphQlClient = userAgent.graphQlClient()

        val metricsResponse = graphQlClient.query<LeaderboardEntriesQuery.Data>(
            metricsCollector,
            uuid = leaderboardId,
        )

        // All four arguments are evaluated before fromMetrics runs, so anything they throw leaves
        // fetch instead of reaching the catch inside LeaderboardUtils.
        val response = LeaderboardUtils.fromMetrics(
            metricsResponse.dataAssertNoErrors
                .leaderboard
                ?.__typename,
            metricsResponse.dataAssertNoErrors
                .leaderboard
                ?.details
                ?.entries
                ?.__typename,
            metricsResponse.dataAssertNoErrors
                .leaderboard
                ?.details
                ?.entries
                ?.leaderboardEntriesFragment,
            metricsResponse.traceId(),
        )
        return LeaderboardResult.EntriesResult(
            response.page,
            response.status,
            response.traceId,
        )
    }
}
