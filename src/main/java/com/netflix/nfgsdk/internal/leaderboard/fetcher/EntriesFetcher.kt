/*
 * Fetches one page of entries from a named leaderboard, starting at a cursor and going in a chosen
 * direction. fetchEntries picks one of two private methods, and each sends a different paged query
 * with the same name, size and cursor. Each method reads the leaderboard typename and the entries
 * fragment and passes both to LeaderboardResponseMapper.toEntriesResponse. The page and status
 * from that response are then copied into the public result.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetcher

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesBeforeQuery
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse

class EntriesFetcher(
    private val leaderboardName: String,
    private val cursor: String,
    private val maxEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {
    /**
     * Used for every direction other than AFTER and sends LeaderboardEntriesBeforeQuery. The
     * typename and the entries are read separately, and both are null when leaderboard() returns
     * null.
     */
    private suspend fun fetchServerPage(): LeaderboardEntriesResponse {
        val request = LeaderboardEntriesBeforeQuery(
            leaderboardName, maxEntries, cursor
        )
        val response = userAgent.graphQLClient().query(request)
        val serverError = response.dataAssertNoErrors.leaderboard()?.typename()
        val entries = response.dataAssertNoErrors.leaderboard()?.onLeaderboard()?.entries()?.entriesFragment()
        return LeaderboardResponseMapper.toEntriesResponse(
            serverError,
            entries
        )
    }

    /**
     * Used only when direction is AFTER; it sends LeaderboardEntriesAfterQuery with the same three
     * arguments.
     */
    private suspend fun fetchRequest(): LeaderboardEntriesResponse {
        val response = userAgent.graphQLClient().query(
            LeaderboardEntriesAfterQuery(
                leaderboardName,
                maxEntries,
                cursor
            )
        )

        val serverError = response.dataAssertNoErrors.leaderboard()?.typename()
        val leaderboardEntries = response.dataAssertNoErrors.leaderboard()?.onLeaderboard()?.entries()?.entriesFragment()

        return LeaderboardResponseMapper.toEntriesResponse(
            serverError,
            leaderboardEntries
        )
    }

    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        // Entries after the cursor and entries before it come from different queries.
        val result = if (direction == FetchDirection.AFTER) {
            fetchRequest()
        } else {
            fetchServerPage()
        }
        // Only page and status are kept from the mapper's response.
        return Leaderboards.LeaderboardEntriesResult(
            result.page, result.status
        )
    }
}
