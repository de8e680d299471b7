/*
 * Fetches one page of a leaderboard's entries, reading forwards or backwards from a cursor. fetch
 * picks one of two private helpers by direction. Each helper builds its own query from the same
 * id, page size and cursor, and sends it through the user agent's GraphQL client for the game. It
 * then passes the leaderboard typename, the entries page and the response's request id to
 * LeaderboardResponseMapper.createPage. fetch copies the page, status and request id into the
 * wrapper returned to callers.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.internal.leaderboard.result.LeaderboardPageWrapper
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesBeforeQuery
import com.netflix.nfgsdk.internal.graphql.impl.requestId
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardPage

/**
 * 1. Builds the GraphQL query for [leaderboardId] in the given [direction]
 * 2. Runs the query through the user agent's GraphQL client
 * 3. Returns the mapped page to the caller
 */
class LeaderboardFetcher(
    private val gameId: String,
    private val leaderboardId: String,
    private val cursor: String,
    private val count: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {

    /**
     *  Runs the GraphQL query that matches the [direction] given in
     *  the constructor.
     *  @return the fetched page together with its status and request id
     */
    suspend fun fetch(): LeaderboardPageWrapper {
        // Only AFTER selects fetchAfter; every other direction value, not just BEFORE, falls
        // through to fetchBefore.
        val result: LeaderboardPage = if (direction == FetchDirection.AFTER)
            fetchAfter() else fetchBefore()

        return LeaderboardPageWrapper(result.page, result.status, result.requestId)
    }

    /**
     * Runs the query used for [FetchDirection.AFTER], starting from [cursor].
     */
    private suspend fun fetchAfter(): LeaderboardPage {
        val request = LeaderboardEntriesAfterQuery(
            leaderboardId = leaderboardId,
            pageSize = count,
            cursor = cursor
        )

        val response = userAgent.graphQLClient()
            .query(request, gameId = gameId)

        // dataAssertNoErrors is Apollo's accessor that throws when the response has errors or no
        // data, so exceptions from it or from query reach fetch's caller. The safe calls leave
        // typename null when there is no leaderboard object, and createPage receives that null.
        val typename = response
            .dataAssertNoErrors
            .leaderboard?.__typename

        // entriesPage is null whenever any link in the chain is absent, for example when the
        // leaderboard is not of the Leaderboard type and onLeaderboard is unset.
        val entriesPage = response.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.leaderboardEntriesPage
        val requestId = response.requestId()

        return LeaderboardResponseMapper.createPage(typename, entriesPage, requestId)
    }

    /**
     * Runs the query used for every direction other than [FetchDirection.AFTER],
     * starting from [cursor].
     */
    private suspend fun fetchBefore(): LeaderboardPage {
        val request = LeaderboardEntriesBeforeQuery(
            leaderboardId = leaderboardId,
            pageSize = count,
            cursor = cursor
        )

        val response = userAgent.graphQLClient()
            .query(request, gameId = gameId)

        val typename = response.dataAssertNoErrors
            .leaderboard?.__typename

        val entriesPage = response.dataAssertNoErrors
            .leaderboard?.onLeaderboard?.entries?.leaderboardEntriesPage

        val requestId = response.requestId()

        return LeaderboardResponseMapper.createPage(typename, entriesPage, requestId)
    }
}
