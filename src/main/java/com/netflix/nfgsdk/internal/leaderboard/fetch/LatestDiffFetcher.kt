/*
 * Fetches the latest diff of a leaderboard, capped at limit entries, through the user agent's
 * GraphQL client for the game. Unlike the page fetcher, it also reads the entries object's
 * typename. It hands both typenames, the entries page and the request id to
 * LeaderboardResponseMapper.createDiffPage, then copies the page, status and request id into the
 * wrapper.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.internal.leaderboard.result.LeaderboardPageWrapper
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LatestDiffQuery
import com.netflix.nfgsdk.internal.graphql.impl.requestId

/**
 * Fetches a leaderboard page for [leaderboardId], limited by [limit].
 */
class LatestDiffFetcher(
    private val gameId: String,
    private val leaderboardId: String,
    private val limit: Int,
    private val userAgent: UserAgent
) {

    /**
     *  Runs the GraphQL query and maps the response to a page result
     */
    suspend fun fetch(): LeaderboardPageWrapper {
        val request = LatestDiffQuery(
            leaderboardId = leaderboardId,
            limit = limit
        )
        val response = userAgent.graphQLClient()
            .query(request, gameId = gameId)

        val typename = response.dataAssertNoErrors
            .leaderboard?.__typename

        // Null when the leaderboard is missing or is not of the Leaderboard type, because
        // onLeaderboard is only filled for that type.
        val entriesTypename = response.dataAssertNoErrors
            .leaderboard?.onLeaderboard?.entries?.__typename

        val entriesPage = response.dataAssertNoErrors
            .leaderboard?.onLeaderboard?.entries?.leaderboardEntriesPage

        val requestId = response.requestId()

        val result = LeaderboardResponseMapper.createDiffPage(typename, entriesTypename, entriesPage, requestId)
        return LeaderboardPageWrapper(result.page, result.status, result.requestId)
    }
}
