/*
 * Turns GraphQL leaderboard responses into EntriesResult values that carry a LeaderboardStatus
 * and, on success, a page of entries. Both public entry points pass the top-level typename to
 * guard. Guard dispatches through resolveByType and runs the supplied builder only for a found
 * leaderboard. The builder maps paging info and edges through buildResult and toEntries. statusFor
 * maps a caught throwable to a network or internal status.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragment
import com.netflix.nfgsdk.internal.graphql.data.type.EntryNotFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.leaderboard.model.EntriesResult
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesImpl
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryImpl

internal class LeaderboardUtils {
    companion object {
        private const val TAG = "nf_leaderboard_utils"

        /**
         * Builds straight from the fragment once the leaderboard resolves; a null fragment still
         * yields OK, with empty paging and no entries.
         */
        fun fromRequest(
            typeName: String?,
            leaderboardQueryResponse: LeaderboardEntriesFragment?
        ) = guard(typeName) {
            buildResult(leaderboardQueryResponse)
        }

        fun fromEntries(
            typeName: String?,
            farmResultEntryResponse: LeaderboardEntriesQuery.Entries?
        ) = guard(typeName) {
            // A null entries object gives a null typename, which falls to the else branch and
            // yields ERROR_UNKNOWN.
            val entriesTypeName = farmResultEntryResponse?.typename()
            when (entriesTypeName) {
                LeaderboardEntriesType.type.name ->
                    buildResult(farmResultEntryResponse!!.leaderboardEntriesFragment())
                EntryNotFoundType.type.name ->
                    EntriesResult(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                else -> {
                    Log.error(TAG, "Unknown typename: $entriesTypeName")
                    EntriesResult(LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        }

        // Resolves the leaderboard typename; Apollo errors become ERROR_INTERNAL.
        private fun guard(
            typeName: String?,
            function: () -> EntriesResult
        ) = try {
            resolveByType(typeName, function).also {
                Log.debug(TAG, "result $it")
            }
        } catch (e: ApolloException) {
            Log.error(TAG, "ApolloException ${e.localizedMessage}")
            EntriesResult(LeaderboardStatus.ERROR_INTERNAL)
        }

        private fun buildResult(queryResponse: LeaderboardEntriesFragment?): EntriesResult {
            // Missing page info leaves both cursors null and both has-page flags false, so the
            // caller sees one page with no neighbours.
            val innerObj = queryResponse?.pageInfo()
            val pagingUpdate = innerObj?.pageInfoFragment()
            return EntriesResult(
                LeaderboardStatus.OK,
                LeaderboardEntriesImpl(
                    pagingUpdate?.startCursor(),
                    pagingUpdate?.endCursor(),
                    pagingUpdate?.hasPreviousPage() ?: false,
                    pagingUpdate?.hasNextPage() ?: false,
                    toEntries(queryResponse?.edges())
                )
            )
        }

        private fun resolveByType(
            typeName: String?,
            function: () -> EntriesResult
        ) = when (typeName) {
            // The builder runs only when the leaderboard exists, so no entries are parsed for
            // not-found or unknown types.
            LeaderboardType.type.name -> function()
            LeaderboardNotFoundType.type.name -> {
                EntriesResult(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
            }
            else -> {
                Log.error(TAG, "Unknown typename: $typeName")
                EntriesResult(LeaderboardStatus.ERROR_UNKNOWN)
            }
        }

        private fun toEntries(list: List<LeaderboardEntriesFragment.Edge>?): List<LeaderboardEntry> = when (list) {
            null -> emptyList()
            else -> {
                // Edges whose node is not a leaderboard entry map to null and are dropped, so the
                // result can be shorter than the edge list.
                list.mapNotNull {
                    if (it.node().typename() == LeaderboardEntryType.type.name) {
                        it.node().leaderboardEntryFragment().run {
                            // The timestamp goes through firstLong to become a Long, which throws
                            // if the value is not numeric.
                            val entryTimestamp = firstLong(this.timestamp())
                            // The avatar URL is null when the player has no avatar or no image,
                            // while the name is always read.
                            LeaderboardEntryImpl(
                                this.rank(),
                                this.score(),
                                entryTimestamp,
                                this.player().playerFragment().name(),
                                this.player().playerFragment().avatar()?.image()?.url()
                            )
                        }
                    } else {
                        null
                    }
                }
            }
        }

        /**
         * Only the first vararg is used: an Int 42 becomes 42L, a String throws, and a call with
         * no arguments fails in first().
         */
        fun firstLong(vararg any: Any): Long = when (val value = any.first()) {
            is Number -> value.toLong()
            else -> throw Exception("not a number")
        }

        /**
         * Logs the throwable, then returns ERROR_NETWORK for ApolloNetworkException and
         * ERROR_INTERNAL for everything else.
         */
        fun statusFor(exception: Throwable) = LeaderboardStatus.ERROR_INTERNAL
            .also { Log.error(TAG, "ApolloException ${exception.localizedMessage}") }
            .let {
                if (exception is ApolloNetworkException) LeaderboardStatus.ERROR_NETWORK else it
        }
    }
}
