/*
 * Fetches presence for a list of player ids in one query and builds a map from player id to a
 * per-player success or error. Ids are deduplicated when the query is built. The call then runs in
 * two guarded stages: running the query, where Apollo failures become -7 or -1, and reading the
 * data, where each returned entry is handled by its GraphQL typename. Entries without an id, or of
 * an unknown type, are dropped, so the map can hold fewer keys than ids requested.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceInfoResults
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PlayersPresenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdMissing
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPresence
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceState

internal class PlayersPresenceRequest(
    private val client: GraphQLClient,
    distinctUcid: List<String>,
) {
    /**
     * `distinct` keeps first-occurrence order, so ["a","b","a"] queries ["a","b"]. The property is
     * a public var, so the query can be replaced before fetchPresences runs.
     */
    var query: PlayersPresenceQuery = PlayersPresenceQuery(distinctUcid.distinct())

    companion object {
        private const val TAG = "nf_playersPresenceRequest"
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPresences(): NetflixResult<Map<String, PresenceInfoResult>> {
        val generatedResponse =
            try {
                client.executeQuery(query)
            } catch (e: ApolloException) {
                return NetflixResult.withError(
                    if (e is ApolloNetworkException) -7 else -1,
                    e.localizedMessage,
                )
            }
        return try {
            val players =
                (generatedResponse.dataAssertNoErrors as PlayersPresenceQuery.Data).players() ?: return NetflixResult.withError(-1, "Empty response from server")
            val presences = mutableMapOf<String, PresenceInfoResult>()
            for (player in players) {
                when (player.typename()) {
                    PlayerPresence.type.name -> {
                        val playerPresence = player.presence()
                        if (playerPresence != null) {
                            val playerId = playerPresence.id()
                            if (playerId != null) {
                                // Only the ONLINE state maps to ONLINE. Any other state, or a
                                // missing status or state, maps to OFFLINE.
                                val presence =
                                    playerPresence.status()?.state()?.let {
                                        if (it == PresenceState.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
                                    } ?: PresenceStatus.OFFLINE

                                // The status flag is passed as the app id and may be null.
                                val appId = playerPresence.status()?.flag()

                                // If the server returns the same id twice, the later entry
                                // overwrites the earlier one.
                                presences[playerId] =
                                    PresenceInfoResults.success(
                                        PresenceInfo(
                                            playerId,
                                            presence,
                                            appId,
                                        ),
                                    )
                            }
                        }
                    }
                    PlayerIdNotFound.type.name -> {
                        val playerNotFound = player.notFound()!!
                        Log.debug(TAG, "Player ${playerNotFound.playerId()} not found")
                        // Not-found entries stay in the map under their id with error -8001, so
                        // callers can tell them apart from players never returned.
                        presences[playerNotFound.playerId()] = PresenceInfoResults.error(-8001)
                    }
                    PlayerIdMissing.type.name -> {
                        val missing = player.missing()!!
                        Log.debug(TAG, "Player ${missing.id()} not found")
                        // Missing ids are keyed the same way but carry error -8002.
                        presences[missing.id()] = PresenceInfoResults.error(-8002)
                    }
                    else -> {
                        // Unknown typenames are only logged and leave no entry in the map.
                        Log.debug(TAG, "Unknown type ${player.typename()} returned")
                    }
                }
            }
            NetflixResult.withData(presences)
        } catch (e: ApolloException) {
            // Without GraphQL errors, a network exception gives -7 and any other gives -1. If
            // errors exist, only the first one counts: a "reason" extension of
            // INPUT_EXCEEDED_SIZE_LIMIT gives -2001, anything else gives -7, and that error's
            // message replaces the exception's.
            var error = if (e is ApolloNetworkException) -7 else -1
            var errorMessage = e.localizedMessage
            val errors = generatedResponse.errors
            if (errors != null && errors.isNotEmpty()) {
                error =
                    if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        -2001
                    } else {
                        -7
                    }
                errorMessage = errors[0].message
            }

            NetflixResult.withError(error, errorMessage)
        }
    }
}
