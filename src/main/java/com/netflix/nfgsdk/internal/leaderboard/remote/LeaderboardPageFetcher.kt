/*
 * Fetches leaderboard entries over GraphQL and wraps them in a LeaderboardResult.Pages. fetchPages
 * picks the after or before query from the fixed direction. The chosen fetch runs it with the
 * token, and LeaderboardMapper builds a LeaderboardPage from the metric name, its cores and the
 * response metadata. All inputs are set at construction, so an instance always repeats the same
 * request.
 */
package com.netflix.nfgsdk.internal.leaderboard.remote

import com.netflix.games.core.leaderboards.LeaderboardResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesBeforeQuery
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlResponses
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardPage

class LeaderboardPageFetcher(
    private val token: String,
    private val listId: String,
    private val region: String,
    private val pageSize: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {
    suspend fun fetchPages(): LeaderboardResult.Pages {
        // Any direction other than AFTER takes the before query, not only BEFORE.
        val composite: LeaderboardPage =
            if (direction == FetchDirection.AFTER) fetchAfter() else fetchBefore()
        return LeaderboardResult.Pages(
            composite.pages,
            composite.totalCount,
            composite.cursor
        )
    }

    /**
     * Response errors are not turned into a status here; dataAssertNoErrors throws them to the
     * caller of fetchPages.
     */
    private suspend fun fetchAfter(): LeaderboardPage {
        val q = LeaderboardEntriesAfterQuery(
            listId,
            pageSize,
            region
        )
        val client = userAgent.graphQlClient()
        val response = client.executeQuery(q, token = token)
        val data = response.dataAssertNoErrors
        return LeaderboardMapper.toResult(
            data.metric?.name,
            data.metric?.totals?.summary?.cores,
            GraphQlResponses.metadataOf(response)
        )
    }

    /**
     * Mirrors fetchAfter step for step with only the query type differing, so a change to the
     * mapping must be made in both.
     */
    private suspend fun fetchBefore(): LeaderboardPage {
        val q = LeaderboardEntriesBeforeQuery(
            listId,
            pageSize,
            region
        )
        val client = userAgent.graphQlClient()
        val response = client.executeQuery(q, token = token)
        val data = response.dataAssertNoErrors
        return LeaderboardMapper.toResult(
            data.metric?.name,
            data.metric?.totals?.summary?.cores,
            GraphQlResponses.metadataOf(response)
        )
    }
}
