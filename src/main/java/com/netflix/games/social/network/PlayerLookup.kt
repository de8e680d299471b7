/*
 * Looks up one player by id over GraphQL and turns the reply into a NetflixResult of
 * SystemMetrics. fetch runs the query on the client, then parseResponse branches on the type name
 * of the first returned item. One type yields a filled SystemMetrics built through SocialMetrics
 * helpers, two others map to player-not-found and lookup-failed status codes, and anything else
 * maps to code -1. Any ApolloException along the way goes to errorResult, which picks a code from
 * the exception kind and, when a response arrived, from its first GraphQL error.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFriendshipStatusUpdated
import kotlinx.coroutines.coroutineScope

class PlayerLookup constructor(
        private val client: GraphQLClient,
        private val requestName: String,
        private val playerId: String
) {

    /**
     * The query always asks for a single id, so parseResponse reads only index 0 of the returned
     * list.
     */
    val query: PlayerByIdQuery = PlayerByIdQuery(listOf(playerId))

    /**
     * An ApolloException from the request or from the data check becomes an error result rather
     * than propagating to the caller.
     */
    internal suspend fun fetch(): NetflixResult<SystemMetrics> {
        return coroutineScope {
            // Kept outside the try so that GraphQL errors of a received response can be reported
            var response: ApolloResponse<PlayerByIdQuery.Data>? = null
            try {
                // If execute throws, response stays null and errorResult works from the exception
                // alone; if dataAssertNoErrors throws after this assignment, the response and its
                // errors are passed on.
                response = client.execute(query)
                parseResponse(response.dataAssertNoErrors.players)
            } catch (exception: ApolloException) {
                errorResult(exception, response)
            }
        }
    }

    private fun errorResult(apolloException: ApolloException, apolloResponse: ApolloResponse<PlayerByIdQuery.Data>?): NetflixResult<SystemMetrics> {
        var apolloExceptionValue = apolloException
        val error = apolloResponse?.errors
        // Network failures start at -7 and every other Apollo failure at -1, unless errors in the
        // response override the code below.
        var code: Int = if (apolloExceptionValue is ApolloNetworkException) -7
        else -1
        var message: String? = apolloExceptionValue.localizedMessage

        // A GraphQL error in the response takes precedence: the code becomes -7 and the message is
        // the first error's text instead of the exception's. A first error with reason
        // INPUT_EXCEEDED_SIZE_LIMIT yields -2001, one with errorType INTERNAL yields -1, and any
        // other keeps -7. Only error[0] is examined.
        if (apolloResponse != null && error != null && error.isNotEmpty()) {
            code = -7
            var message2: Any? = error[0].extensions?.get("reason")

            message = error[0].message
            if (message2 == "INPUT_EXCEEDED_SIZE_LIMIT") {
                code = -2001
            } else if (error[0].extensions?.get("errorType") == "INTERNAL") {
                code = -1
            }
        }
        return NetflixResult.withError(code, message)
    }


    @Throws(ApolloException::class)
    private fun parseResponse(playerList: List<PlayerByIdQuery.Item>?): NetflixResult<SystemMetrics> {
        // A null list means the server sent no players field; this is reported as -1 rather than
        // thrown.
        if (playerList == null) {
            return NetflixResult.withError(-1, "Empty response from server")
        } else {
            val playerById = playerList[0]

            // The type name of the returned item selects the outcome; only this branch reads a
            // player, and it uses !!, so it expects player to be non-null here.
            if (playerById.typeName == PreferredLanguageReset.type.name) {
                val player = playerById.player!!
                // Computed once because both status and elapsed are derived from it.
                val presenceStatus = SocialMetrics.presenceStatus(player.presence.presenceFragment?.status)
                return NetflixResult.withData(
                        SystemMetrics(
                                request = requestName,

                                playerId = player.header.id,
                                relationship = SocialMetrics.createRelationship(player.friends.edges.map { it.node }, player.friendship.state.value, player.details.profile.flag),
                                membershipStatus = player.header.title?.subtitle?.label,
                                membershipProduct = player.header.badge?.info?.value.toString(),

                                status = presenceStatus,
                                elapsed = SocialMetrics.elapsedSince(presenceStatus, player.presence.presenceFragment?.lastSeen.toString()),
                                message = player.presence.presenceFragment?.detail?.item?.label,
                                priority = player.presence.presenceFragment?.detail?.item?.priority,
                                presenceDetail = null,
                                proof = player.details.profile.extra?.toString()?.let { SocialMetrics.parseId(it) },
                                evidence = SocialMetrics.evidenceFor(player.friends)
                        )
                )
            } else if (playerById.typeName == SocialFriendshipStatusUpdated.type.name) {
                return NetflixResult.withError(StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.code, "Empty response from server")
            } else if (playerById.typeName == PreferredLanguageSetEnd.type.name) {
                return NetflixResult.withError(StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.code, "Empty response from server")
            } else {
                // Logged under the request tag so that unexpected type names appear in the logs as
                // well as in the returned result.
                Log.error("nf_social_playerByIdRequest", "Unknown type " + playerById.typeName + " returned")
                return NetflixResult.withError(-1, "Unknown type " + playerById.typeName + " returned")
            }
        }
    }

    companion object

}
