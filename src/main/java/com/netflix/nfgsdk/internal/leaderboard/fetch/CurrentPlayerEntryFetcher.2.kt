/*
 * Looks up the current player's entry in one leaderboard and turns the response into an entry
 * wrapper with a status. fetch sends the query through the user agent's GraphQL client for the
 * game. It hands the nullable leaderboard object and the response's request id to parseResult.
 * parseResult switches first on the leaderboard's typename, then on the entry's typename, so only
 * a found leaderboard with a found entry yields data. Every other outcome yields a null entry and
 * an error status, always with the request id.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.internal.leaderboard.LeaderboardStatus
import com.netflix.games.internal.leaderboard.result.LeaderboardEntryWrapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.requestId
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryData

/**
 * 1. Builds the GraphQL query with [leaderboardId]
 * 2. Runs the query through the user agent's GraphQL client
 * 3. Returns the mapped entry to the caller
 */
class CurrentPlayerEntryFetcher(
    private val gameId: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent
) {
    /**
     * Used only as the log tag for the error messages written while parsing.
     */
    private val operationName = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * Fetches the current player's entry of [leaderboardId].
     * @return the entry, if found, together with its status and request id
     */
    suspend fun fetch(): LeaderboardEntryWrapper {
        val request = CurrentPlayerEntryQuery(leaderboardId = leaderboardId)
        val response = userAgent.graphQLClient()
            .query(request, gameId = gameId)

        // Exceptions from query or dataAssertNoErrors are thrown here, outside parseResult's try,
        // so they reach the caller instead of becoming ERROR_INTERNAL.
        val leaderboard = response.dataAssertNoErrors.leaderboard

        return parseResult(leaderboard, response.requestId())
    }

    /**
     * Maps the response by its typenames: an existing leaderboard with an entry gives
     * [LeaderboardStatus.OK], every other case gives a matching error status.
     */
    private fun parseResult(
        response: CurrentPlayerEntryQuery.Leaderboard?,
        requestId: String?
    ): LeaderboardEntryWrapper {
        return try {
            // Typenames are compared as strings against the schema types' names. A null response
            // has a null typename and lands in the else branch, which logs "Unknown typename:
            // null" and returns ERROR_UNKNOWN.
            when (response?.__typename) {
                Leaderboard.type.name -> {
                    val entry = response?.onLeaderboard?.currentPlayerEntry
                    when (entry?.__typename) {
                        LeaderboardEntry.type.name -> {
                            val update = entry?.onLeaderboardEntry
                            // The typename says LeaderboardEntry but the inline fragment is
                            // absent, so no data can be built and the status is ERROR_UNKNOWN
                            // instead of OK.
                            if (update != null) {
                                // The timestamp goes through
                                // LeaderboardResponseMapper.parseTimestamp. The avatar url is null
                                // when the profile has no avatar or image, while the name is
                                // always read.
                                LeaderboardEntryWrapper(
                                    LeaderboardEntryData(
                                        update.rank,
                                        update.score,
                                        LeaderboardResponseMapper.parseTimestamp(update.timestamp),
                                        update.player.playerProfile.name,
                                        update.player.playerProfile.avatar?.image?.url
                                    ),
                                    LeaderboardStatus.OK,
                                    requestId
                                )
                            } else {
                                LeaderboardEntryWrapper(
                                    null,
                                    LeaderboardStatus.ERROR_UNKNOWN,
                                    requestId
                                )
                            }
                        }

                        // The leaderboard exists but holds no entry for the current player.
                        LeaderboardEntryNotFound.type.name -> LeaderboardEntryWrapper(
                            null,
                            LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                            requestId
                        )

                        else -> {
                            Log.e(operationName, "Unknown typename: ${entry?.__typename}")
                            LeaderboardEntryWrapper(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                requestId
                            )
                        }
                    }
                }

                // The leaderboard itself was not found, so no entry lookup happens and the status
                // is ERROR_UNKNOWN_LEADERBOARD.
                LeaderboardNotFound.type.name -> LeaderboardEntryWrapper(
                    null,
                    LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                    requestId
                )

                else -> {
                    Log.e(operationName, "Unknown typename: ${response?.__typename}")
                    LeaderboardEntryWrapper(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        requestId
                    )
                }
            }
        } catch (e: ApolloException) {
            // Any ApolloException raised while mapping becomes ERROR_INTERNAL, and the request id
            // is kept.
            Log.e(operationName, "ApolloException ${e.localizedMessage}")
            LeaderboardEntryWrapper(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                requestId
            )
        }
    }
}
