/*
 * Fetches a page of a leaderboard's entries, by name and size, through the user agent's GraphQL
 * client. It then converts the response through LeaderboardUtils.fromEntries into the public
 * entries result.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesQuery

internal class RequestLeaderboardEntries(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent,
) {

    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        val response = LeaderboardEntriesQuery(leaderboardName, maxEntries).let {
            userAgent.graphQLClient().query(it)
        }
        // dataAssertNoErrors is read before fromEntries runs, so any Apollo error it raises
        // reaches the caller instead of becoming a status.
        return LeaderboardUtils.fromEntries(
            response.dataAssertNoErrors.leaderboard()?.typename(),
            response.dataAssertNoErrors.leaderboard()?.onLeaderboard()?.entries()
        ).let {
            Leaderboards.LeaderboardEntriesResult(it.page(), it.status())}
    }
}
