/*
 * Looks up the current player's entry on a leaderboard over GraphQL and maps the reply to a public
 * result with a status. fetch sends the query tagged with the caller's request id. It then passes
 * the leaderboard object and the request id from the response metadata to parse. parse branches on
 * the GraphQL __typename, first of the leaderboard and then of its entry result, so each known
 * union member maps to one status. Every branch returns, and every result other than OK carries a
 * null entry.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.sdk.leaderboard.LeaderboardResult
import com.netflix.games.sdk.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryImpl

class CurrentPlayerEntryFetcher(
    private val requestId: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent
) {
    /**
     * Tag for the unknown-typename and Apollo error logs below.
     */
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"
    suspend fun fetch(): LeaderboardResult.CurrentPlayerEntryResult {
        val query = CurrentPlayerEntryQuery(leaderboardId)
        val response = userAgent.graphQLClient().query(
            query,
            requestId = requestId
        )
        // dataAssertNoErrors throws when the response has errors or no data; that exception leaves
        // fetch, since it is raised before parse and its try block.
        val data = response.dataAssertNoErrors

        return parse(data.leaderboard, ResponseMetadata.requestId(response))
    }

    private fun parse(
        leaderboard: CurrentPlayerEntryQuery.Leaderboard?,
        requestId: String?
    ): LeaderboardResult.CurrentPlayerEntryResult {
        try {
            // A null leaderboard gives a null typename, which matches no branch and falls to else,
            // where it is logged and returned as ERROR_UNKNOWN.
            when(leaderboard?.__typename) {
                 // Leaderboard found.
                LeaderboardType.type.name -> {
                    val entryResult = leaderboard?.currentPlayer?.entryResult
                    when(entryResult?.__typename) {
                        // Entry found.
                        LeaderboardEntryType.type.name -> {
                            val entry = entryResult?.entry
                            // The typename can say an entry exists while the entry object is still
                            // null; that case is reported as ERROR_UNKNOWN, not as
                            // entry-not-found.
                            return if (entry != null) {
                                // The timestamp goes through LeaderboardMetrics.toEpochMillis. The
                                // avatar URL is null when the avatar, its image or the url is
                                // missing.
                                LeaderboardResult.CurrentPlayerEntryResult(
                                    LeaderboardEntryImpl(
                                        entry.score,
                                        entry.rank,
                                        LeaderboardMetrics.toEpochMillis(entry.timestamp),
                                        entry.player.profile.displayName,
                                        entry.player.profile.avatar?.image?.url
                                    ),
                                    LeaderboardStatus.OK,
                                    requestId
                                )
                            } else {
                                LeaderboardResult.CurrentPlayerEntryResult(
                                    null,
                                    LeaderboardStatus.ERROR_UNKNOWN,
                                    requestId
                                )
                            }
                        }
                        // Entry not found.
                        LeaderboardEntryNotFoundType.type.name -> {
                            return LeaderboardResult.CurrentPlayerEntryResult(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                                requestId
                            )
                        }
                        else -> {
                            // Any other entry-result typename, including a null entry result, is
                            // logged and reported as ERROR_UNKNOWN.
                            Log.error(tag, "Unknown typename: ${entryResult?.__typename}")
                            return LeaderboardResult.CurrentPlayerEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                requestId
                            )
                        }
                    }
                }

                 // Leaderboard not found.
                LeaderboardNotFoundType.type.name -> {
                    // A missing leaderboard is a distinct status, ERROR_UNKNOWN_LEADERBOARD, so
                    // callers can tell it apart from a missing entry.
                    return LeaderboardResult.CurrentPlayerEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        requestId
                    )
                }

                else -> {
                    Log.error(tag, "Unknown typename: ${leaderboard?.__typename}")
                    return LeaderboardResult.CurrentPlayerEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
                }
            }
        } catch (e: ApolloException) {
            // An ApolloException raised while mapping becomes ERROR_INTERNAL and keeps the server
            // request id.
            Log.error(tag, "ApolloException ${e.localizedMessage}")
            return LeaderboardResult.CurrentPlayerEntryResult(null, LeaderboardStatus.ERROR_INTERNAL, requestId)
        }
    }
}
