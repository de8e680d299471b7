/*
 * Requests maxEntries entries of a named leaderboard with PlayerEntriesQuery, which takes no
 * cursor. It maps the reply through the same LeaderboardResponseMapper step as the cursor-based
 * fetcher.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetcher

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.PlayerEntriesQuery

class PlayerEntriesFetcher(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent,
) {
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        val request =
            PlayerEntriesQuery(
                leaderboardName, maxEntries
            )
        val response = userAgent.graphQLClient().query(request)
        // The typename and the fragment reach the mapper even when null, as in the cursor-based
        // fetcher.
        val serverError = response.dataAssertNoErrors.leaderboard()?.typename()
        val leaderboardEntries = response.dataAssertNoErrors.leaderboard()?.onLeaderboard()?.entries()?.entriesFragment()
        val result = LeaderboardResponseMapper.toEntriesResponse(
            serverError, leaderboardEntries
        )

        // Only page and status from the mapper reach the public result.
        return Leaderboards.LeaderboardEntriesResult(
            result.page, result.status
        )
    }
}
