/*
 * Answers leaderboard requests from the game server over the SDK's GraphQL client (asked for at each
 * request, so that the platform may bring it up after this client is made). It holds the
 * LeaderboardsBridge that LeaderboardsClientImpl is built over: each bridge call sends its
 * Leaderboard*Query (the previous occurrence's query for info and the player's entry when the
 * option is PREVIOUS; the forward or backward query for more entries) on its own coroutine, and
 * turns the reply into a bridge result: OK with the data for an NGPLeaderboard, the matching error
 * code for an error type, ERROR_NETWORK when the request could not reach the server.
 */
package com.netflix.games.service.leaderboards

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.impl.leaderboards.LeaderboardEntryData
import com.netflix.games.impl.leaderboards.LeaderboardInfoData
import com.netflix.games.impl.leaderboards.LeaderboardPageData
import com.netflix.games.impl.leaderboards.LeaderboardsBridge
import com.netflix.games.impl.leaderboards.ResultCode
import com.netflix.games.player.profiles.Profile
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * graphQLClient is called anew for every query. profileGuid is read per query and defaults to
 * null. The default scope runs on Dispatchers.IO with a SupervisorJob, so one failed request does
 * not cancel the others.
 */
class LeaderboardsHttpClient(
    private val graphQLClient: suspend () -> GraphQLClient,
    private val profileGuid: () -> String? = { null },
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) {
    /** Over a client that is there already. */
    constructor(graphQLClient: GraphQLClient, profileGuid: () -> String? = { null }) : this({ graphQLClient }, profileGuid)

    /** A leaderboard result's typename and, for an NGPLeaderboard, what was read from it. */
    private class Outcome<T>(val typename: String?, val value: T?)

    // Every bridge method returns as soon as its request is launched, and the callback later runs
    // on the scope's dispatcher rather than the caller's thread.
    internal val bridge: LeaderboardsBridge = object : LeaderboardsBridge {
        // A missing totalPlayerEntries becomes 0. The third field of every result is null, and
        // only the data and the status carry information.
        override fun getLeaderboardInfo(id: String, option: LeaderboardOption, callback: LeaderboardsBridge.InfoCallback) = send(
            { status, info: LeaderboardInfoData? -> callback.onResult(LeaderboardsBridge.InfoResult(info, status, null)) },
        ) {
            // PREVIOUS asks for the previous occurrence; any other option asks for the current
            // leaderboard.
            if (option == LeaderboardOption.PREVIOUS) {
                query(LeaderboardInfoPrevOccurrenceQuery(id)).ngpLeaderboard_previousOccurrence.let { board ->
                    Outcome(board?.__typename, board?.onNGPLeaderboard?.let { LeaderboardInfoData(it.name, it.totalPlayerEntries ?: 0) })
                }
            } else {
                query(LeaderboardInfoQuery(id)).ngpLeaderboard.let { board ->
                    Outcome(board?.__typename, board?.onNGPLeaderboard?.let { LeaderboardInfoData(it.name, it.totalPlayerEntries ?: 0) })
                }
            }
        }

        // If the found leaderboard has no topEntries, page() returns null and
        // statusOf("NGPLeaderboard", false) reports ERROR_UNKNOWN with no data.
        override fun getTopLeaderboardEntries(id: String, count: Int, option: LeaderboardOption, callback: LeaderboardsBridge.PageCallback) =
            sendPage(callback) {
                query(LeaderboardTopEntriesQuery(id, count)).ngpLeaderboard.let { board ->
                    Outcome(board?.__typename, board?.onNGPLeaderboard?.let { page(it.topEntries?.leaderboardEntries) })
                }
            }

        // This fetches count entries around the current player and follows the same null-page rule
        // as the top entries.
        override fun getPlayerCentricLeaderboardEntries(id: String, count: Int, option: LeaderboardOption, callback: LeaderboardsBridge.PageCallback) =
            sendPage(callback) {
                query(LeaderboardPlayerCenteredEntriesQuery(id, count)).ngpLeaderboard.let { board ->
                    Outcome(board?.__typename, board?.onNGPLeaderboard?.let { page(it.playerCentricEntries?.leaderboardEntries) })
                }
            }

        override fun getPlayerLeaderboardEntry(id: String, option: LeaderboardOption, callback: LeaderboardsBridge.EntryCallback) = send(
            { status, entry: LeaderboardEntryData? -> callback.onResult(LeaderboardsBridge.EntryResult(entry, status, null)) },
        ) {
            // Each branch yields a pair of the board's typename and a pair of the entry's typename
            // and fragment. For example, ("NGPLeaderboard", ("NGPLeaderboard_EntryNotFoundError",
            // null)) becomes ERROR_ENTRY_NOT_FOUND.
            val (typename, entry) = if (option == LeaderboardOption.PREVIOUS) {
                query(LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(id)).ngpLeaderboard_previousOccurrence.let { board ->
                    board?.__typename to board?.onNGPLeaderboard?.currentPlayerEntry.let { it?.__typename to it?.leaderboardEntry }
                }
            } else {
                query(LeaderboardCurrentPlayerEntryQuery(id)).ngpLeaderboard.let { board ->
                    board?.__typename to board?.onNGPLeaderboard?.currentPlayerEntry.let { it?.__typename to it?.leaderboardEntry }
                }
            }
            // A found leaderboard without the player's entry answers with the entry's error type.
            if (typename == LEADERBOARD && entry.second == null) Outcome(entry.first, null) else Outcome(typename, entry.second?.let(::entry))
        }

        // The cursor is passed to the server as given, and count bounds the size of the page.
        override fun getMoreLeaderboardEntries(
            id: String,
            cursor: String,
            count: Int,
            direction: FetchDirection,
            option: LeaderboardOption,
            callback: LeaderboardsBridge.PageCallback,
        ) = sendPage(callback) {
            // AFTER uses the forward query; any other direction uses the backward one.
            if (direction == FetchDirection.AFTER) {
                query(LeaderboardMoreEntriesForwardQuery(id, count, cursor)).ngpLeaderboard.let { board ->
                    Outcome(board?.__typename, board?.onNGPLeaderboard?.let { page(it.moreEntries?.leaderboardEntries) })
                }
            } else {
                query(LeaderboardMoreEntriesBackwardQuery(id, count, cursor)).ngpLeaderboard.let { board ->
                    Outcome(board?.__typename, board?.onNGPLeaderboard?.let { page(it.moreEntries?.leaderboardEntries) })
                }
            }
        }
    }

    private suspend fun <D : Query.Data> query(query: Query<D>): D {
        // The profile guid is read at each call, so a change of profile applies to the next
        // request.
        val response: ApolloResponse<D> = graphQLClient().query(query, profileGuid())
        // A transport failure is rethrown here so that send can report it as ERROR_NETWORK.
        response.exception?.let { throw it }
        // dataOrThrow throws when the response has no data, for example when it has only GraphQL
        // errors; send then reports ERROR_INTERNAL.
        return response.dataOrThrow()
    }

    private fun sendPage(callback: LeaderboardsBridge.PageCallback, fetch: suspend () -> Outcome<LeaderboardPageData>) =
        send({ status, page: LeaderboardPageData? -> callback.onResult(LeaderboardsBridge.PageResult(page, status, null)) }, fetch)

    // The callback is invoked exactly once per request: each catch returns from the coroutine
    // after delivering its error.
    private fun <T> send(deliver: (ResultCode, T?) -> Unit, fetch: suspend () -> Outcome<T>) {
        scope.launch {
            val outcome = try {
                fetch()
            } catch (e: ApolloNetworkException) {
                deliver(ResultCode.ERROR_NETWORK, null)
                return@launch
            } catch (e: Exception) {
                deliver(ResultCode.ERROR_INTERNAL, null)
                return@launch
            }
            // This delivery sits outside the try, so an exception thrown by the callback is not
            // reported again as ERROR_INTERNAL.
            deliver(statusOf(outcome.typename, outcome.value != null), outcome.value)
        }
    }

    private companion object {
        const val LEADERBOARD = "NGPLeaderboard"

        /**
         * found is false when nothing was read from an NGPLeaderboard, which gives ERROR_UNKNOWN.
         * A null or unlisted typename also maps to ERROR_UNKNOWN.
         */
        fun statusOf(typename: String?, found: Boolean): ResultCode = when (typename) {
            LEADERBOARD -> if (found) ResultCode.OK else ResultCode.ERROR_UNKNOWN
            "NGPLeaderboard_NotFoundError" -> ResultCode.ERROR_UNKNOWN_LEADERBOARD
            "NGPLeaderboard_EntryNotFoundError" -> ResultCode.ERROR_ENTRY_NOT_FOUND
            "NGPLeaderboard_NonRecurringError" -> ResultCode.ERROR_LEADERBOARD_NON_RECURRING
            "NGPLeaderboard_VersionNotFoundError" -> ResultCode.ERROR_VERSION_NOT_FOUND
            else -> ResultCode.ERROR_UNKNOWN
        }

        /**
         * A numeric statValue is converted directly, and any other value is parsed from its string
         * form, so "1234" becomes 1234. A non-numeric string throws inside fetch and is reported
         * as ERROR_INTERNAL. The handle is null when the user has no public identity.
         */
        fun entry(entry: LeaderboardEntry) = LeaderboardEntryData(
            entry.position,
            entry.rank,
            (entry.statValue as? Number)?.toLong() ?: entry.statValue.toString().toLong(),
            Profile(entry.player.publicUser.id, entry.player.publicUser.publicIdentity?.handle?.fullHandle),
        )

        /**
         * Each cursor is kept only when a page exists in its direction: with hasPreviousPage
         * false, the start cursor is null. Null entries give a null page.
         */
        fun page(entries: LeaderboardEntries?) = entries?.let { page ->
            LeaderboardPageData(
                page.edges.map { entry(it.node.leaderboardEntry) },
                page.pageInfo.pageInfo.startCursor.takeIf { page.pageInfo.pageInfo.hasPreviousPage },
                page.pageInfo.pageInfo.endCursor.takeIf { page.pageInfo.pageInfo.hasNextPage },
            )
        }
    }
}
