/*
 * Turns one GraphQL query for the current player's entry on a named leaderboard into an SDK entry
 * result with a status. fetchEntry sends the query through the user agent's GraphQL client and
 * passes the leaderboard result to toEntryResult. toEntryResult checks the outer typename first,
 * then the nested entry typename, and picks OK, entry-not-found, unknown-leaderboard or an error
 * status. Only the OK path carries an entry.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetcher

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownLeaderboard
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryData

class CurrentPlayerEntryFetcher(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    /**
     * Used as the log tag for every error this class logs.
     */
    private val operationName: String = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * The query and dataAssertNoErrors run outside toEntryResult's try block, so anything they
     * throw goes to the caller instead of becoming ERROR_INTERNAL.
     */
    suspend fun fetchEntry(): Leaderboards.LeaderboardEntryResult {
        val request = CurrentPlayerEntryQuery(leaderboardName)
        val response = userAgent.graphQLClient().query(request)
        return toEntryResult(response.dataAssertNoErrors.leaderboard())
    }

    /**
     * A null argument matches no typename, so it is logged as "Unknown typename: null" and returns
     * ERROR_UNKNOWN.
     */
    private fun toEntryResult(data: CurrentPlayerEntryQuery.LeaderboardResult?): Leaderboards.LeaderboardEntryResult {
        try {
            // First ensure that the leaderboard name is valid.
            if (data?.typename() == Leaderboard.type().name) {
                // Then ensure that the entry exists for the player.
                val index = data.onLeaderboard()
                val nestedIndex = index?.currentPlayerEntry()
                // For example, a Leaderboard whose currentPlayerEntry typename is
                // LeaderboardEntryNotFound returns ERROR_ENTRY_NOT_FOUND with no entry.
                if (nestedIndex?.typename() == LeaderboardEntry.type().name) {
                    // We are safe to build the entry with the non-null fields.
                    val entry = nestedIndex.onLeaderboardEntry()
                    if (entry != null) {
                        // The score goes through LeaderboardResponseMapper.parseScore, and the
                        // temp id is null whenever any link of its optional chain is null.
                        val ldrbdEntry = LeaderboardEntryData(
                            entry.entryId(),
                            entry.rank(),
                            LeaderboardResponseMapper.parseScore(entry.score()),
                            entry.player().playerInfo().playerId(),
                            entry.player()
                                .playerInfo().tempIdInfo()?.tempIdValue()?.tempId()
                        )
                        return Leaderboards.LeaderboardEntryResult(ldrbdEntry, LeaderboardStatus.OK)
                    }
                    // Reached when the typename said LeaderboardEntry but the entry fragment was
                    // null.
                    return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                } else if (nestedIndex?.typename() == LeaderboardEntryNotFound.type().name) {
                    return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                }
                // A Leaderboard whose entry typename is neither known type, including a null
                // entry, is logged and reported as ERROR_UNKNOWN.
                Log.error(
                    operationName,
                    "Unknown typename: ${nestedIndex?.typename()}"
                )
                return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
            } else if (data?.typename() == UnknownLeaderboard.type().name) {
                return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
            }
            Log.error(operationName, "Unknown typename: ${data?.typename()}")
            return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
        } catch (e: ApolloException) {
            Log.error(operationName, "ApolloException ${e.localizedMessage}")
            return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
