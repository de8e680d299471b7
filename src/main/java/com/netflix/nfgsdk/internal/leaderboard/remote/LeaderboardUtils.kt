/*
 * Turns a GraphQL leaderboard reply into a LeaderboardEntriesResponse by mapping each known
 * typename to a status. fromMetrics and fromCores both go through guarded, which calls dispatch to
 * check the outer typename and runs the given block only for a found leaderboard. That block then
 * checks the inner typename in resolve, or builds the page directly in toPageMetrics. Apollo
 * exceptions thrown along that path become ERROR_INTERNAL, and every result is logged.
 */
package com.netflix.nfgsdk.internal.leaderboard.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragment
import com.netflix.nfgsdk.internal.graphql.data.type.EntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNode
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNonRecurring
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.VersionNotFound
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryImpl
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardPageImpl

internal class LeaderboardUtils {
    companion object {
        /**
         * Only ApolloNetworkException gives ERROR_NETWORK; every other throwable, whether from
         * Apollo or not, gives ERROR_INTERNAL.
         */
        fun errorStatus(exception: Throwable): LeaderboardStatus {
            Log.error(
                "nf_leaderboard_utils",
                "ApolloException ${exception.localizedMessage}",
            )
            return when (exception) {
                is ApolloNetworkException -> LeaderboardStatus.ERROR_NETWORK
                else -> LeaderboardStatus.ERROR_INTERNAL
            }
        }

        /**
         * Reads only the first argument and converts any Number with toLong, so a Double of 12.9
         * becomes 12. An empty call throws NoSuchElementException, and null or a non-number throws
         * a plain Exception, which guarded does not catch.
         */
        fun firstAsLong(vararg values: Any?): Long =
            values.first().run {
                when (this) {
                    is Number -> this.toLong()
                    else -> throw Exception("not a number")
                }
            }

        /**
         * Unlike fromMetrics, this checks only the outer typename and then always builds an OK
         * page, without looking at the entries typename.
         */
        fun fromCores(
            typename: String?,
            cores: LeaderboardEntriesFragment?,
            traceId: String?,
        ) = guarded(typename, traceId) { toPageMetrics(cores, traceId) }

        /**
         * Checks the reply at two levels. An outer Leaderboard with an inner EntryNotFound gives
         * ERROR_ENTRY_NOT_FOUND with the trace id; an outer UnknownLeaderboard means resolve never
         * runs.
         */
        fun fromMetrics(
            typename: String?,
            innerTypename: String?,
            cores: LeaderboardEntriesFragment?,
            traceId: String?,
        ) = guarded(typename, traceId) { resolve(innerTypename, cores, traceId) }

        // Maps the typename of the entries result to a page or an error status.
        private fun resolve(
            typename: String?,
            cores: LeaderboardEntriesFragment?,
            traceId: String?,
        ) = when (typename) {
            LeaderboardEntries.type.name -> toPageMetrics(cores, traceId)
            EntryNotFound.type.name -> LeaderboardEntriesResponse(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, traceId)
            LeaderboardNonRecurring.type.name -> LeaderboardEntriesResponse(LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING, traceId)
            VersionNotFound.type.name -> LeaderboardEntriesResponse(LeaderboardStatus.ERROR_VERSION_NOT_FOUND, traceId)
            else -> {
                Log.error(
                    "nf_leaderboard_utils",
                    "Unknown typename: $typename",
                )
                // An unrecognized or null inner typename yields ERROR_UNKNOWN with the trace id.
                LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN, traceId)
            }
        }

        private fun guarded(
            typename: String?,
            traceId: String?,
            block: () -> LeaderboardEntriesResponse,
        ) = try {
            // Debug-logs whichever response dispatch returns, error statuses included.
            dispatch(typename, traceId, block).also {
                Log.debug(
                    "nf_leaderboard_utils",
                    "result $it",
                )
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught here; it becomes ERROR_INTERNAL and keeps the trace
            // id that was passed in.
            Log.error(
                "nf_leaderboard_utils",
                "ApolloException ${e.localizedMessage}",
            )
            LeaderboardEntriesResponse(LeaderboardStatus.ERROR_INTERNAL, traceId)
        }

        // Only a found leaderboard runs the block; other typenames become error responses.
        private fun dispatch(
            typename: String?,
            traceId: String?,
            block: () -> LeaderboardEntriesResponse,
        ) = when (typename) {
            // The block is called only here, so its parsing and any exception it throws happen
            // inside guarded's try.
            Leaderboard.type.name -> block()
            UnknownLeaderboard.type.name -> LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, traceId)
            else -> {
                Log.error(
                    "nf_leaderboard_utils",
                    "Unknown typename: $typename",
                )
                // A null outer typename also ends up here.
                LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN, traceId)
            }
        }

        private fun toPageMetrics(
            cores: LeaderboardEntriesFragment?,
            traceId: String?,
        ): LeaderboardEntriesResponse {
            // When cores is null every field falls back to a default (null cursors, both flags
            // false, an empty entry list), yet the status is still OK.
            val page = cores?.pageInfo?.pageInfoFragment
            val metricsValue =
                LeaderboardEntriesResponse(
                    status = LeaderboardStatus.OK,
                    traceId = traceId,
                    page =
                        LeaderboardPageImpl(
                            startCursor = page?.startCursor,
                            endCursor = page?.endCursor,
                            hasNextPage = page?.hasNextPage ?: false,
                            hasPreviousPage = page?.hasPreviousPage ?: false,
                            leaderboardEntries = toEntries(cores?.edges),
                        ),
                )

            return metricsValue
        }

        // Keeps only edges whose node is a leaderboard entry.
        private fun toEntries(entries: List<LeaderboardEntriesFragment.Edge>?): List<LeaderboardEntry> =
            entries
                ?.filter {
                    // Edges whose node has any other typename are dropped, so the result can be
                    // shorter than the page's edges; a null edge list gives an empty list.
                    it.node.__typename == LeaderboardEntryNode.type.name
                }?.map { edge ->
                    val entry = edge.node.leaderboardEntryFragment
                    LeaderboardEntryImpl(
                        position = entry.position,
                        score = firstAsLong(entry.score),
                        rank = entry.rank,
                        playerId = entry.player.playerFragment.playerId,
                        handle = entry.player.playerFragment.profile?.handleInfo?.handle,
                    )
                } ?: emptyList()
    }
}
