/*
 * Fetches the current profile's friends through one GraphQL query and turns each returned edge
 * into a SocialPlayer marked CONNECTED, tagged with the session id given at construction. Failures
 * come back as an error NetflixResult rather than a thrown exception. The numeric code depends on
 * the exception type and, when the server did answer, on the first GraphQL error in the response.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataParser
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.FriendsQuery

class SystemMetricsRepository(
    private val client: GraphQLClient,
    private val gameId: String,
    private val sessionId: String,
    private val gameSessionId: String,
) {
    /**
     * Exposed as a plain mutable Java field, so callers can replace the query before fetchMetrics
     * runs; each call reads whatever object is set at that moment.
     */
    @JvmField
    var query: FriendsQuery = FriendsQuery()

    suspend fun fetchMetrics(): NetflixResult<List<SocialPlayer>> {
        // Declared outside the try so the catch block can still read server errors when
        // dataAssertNoErrors throws after a response arrived; it stays null when executeQuery
        // itself throws.
        var response: ApolloResponse<FriendsQuery.Data>? = null
        try {
            response = client.executeQuery(query, gameId, gameSessionId)
            val data = response.dataAssertNoErrors.currentProfile

            // A missing profile, friends list or edges list returns code -1, while an empty edges
            // list succeeds with an empty list.
            val metricsData = data?.friends?.edges ?: return NetflixResult.withError(-1, "Empty response from server")
            val socialMetrics = metricsData.map { edge ->
                val node = edge.node
                // The status is parsed first because parseLastSeen takes it as input.
                val presenceStatus = SocialDataParser.parseStatus(node.playerPresence.presence?.status)
                SocialPlayer(
                    sessionId,
                    node.playerProfile.playerId,
                    SocialRelationship.CONNECTED,
                    node.playerProfile.avatar?.image?.url,
                    node.playerProfile.handle?.value?.text?.toString().orEmpty(),
                    presenceStatus,
                    SocialDataParser.parseLastSeen(presenceStatus, node.playerPresence.presence?.lastSeen.toString()),
                    node.playerPresence.presence?.game?.details?.title,
                    node.playerPresence.presence?.game?.details?.gameId,
                    SocialDataParser.parseTimestamp(edge.connectedAt.toString()),
                    mutualFriends = emptyList(),
                    cursor = edge.cursor,
                )
            }
            return NetflixResult.withData(socialMetrics)
        } catch (e: ApolloException) {
            // -1: unknown error, -7: network error, -2001: input exceeded size limit
            var error = -1
            var errorMessage = e.localizedMessage
            if (e is ApolloNetworkException) error = -7
            // For example, a first error whose extensions reason is INPUT_EXCEEDED_SIZE_LIMIT
            // yields -2001 with the server's message, and any other reason yields -7, replacing
            // the default -1.
            response?.let { apolloResponse ->
                if (!apolloResponse.errors.isNullOrEmpty()) {
                    val graphqlError = apolloResponse.errors?.get(0)
                    val reason = graphqlError?.extensions?.get("reason")
                    error = when (reason) {
                        "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                        else -> -7
                    }
                    errorMessage = graphqlError?.message
                }
            }
            return NetflixResult.withError(error, errorMessage)
        }
    }

    companion object
}
