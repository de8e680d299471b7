/*
 * Fetches suggested players over GraphQL and maps each returned edge into a NetworkPlayer marked
 * SUGGESTED, returning either the list or an error code. Failures of the request and failures
 * while reading its data both pass through errorResult.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataParser
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SuggestedPlayersQuery

internal class SuggestedPlayersRepository(private val client: GraphQLClient, private val playerId: String) {
    companion object
    /**
     * A var, so the query sent on later fetches can be replaced.
     */
    var query = SuggestedPlayersQuery()
    suspend fun fetchSuggestedPlayers(): NetflixResult<List<NetworkPlayer>> {
        val response = try {
            client.executeQuery(query)
        } catch (e: ApolloException) {
            // No response exists here, so only the exception type decides the code.
            return errorResult(e, null)
        }

        return try {
            // dataAssertNoErrors throws an ApolloException when the response carries errors, which
            // the catch below turns into an error result; a null viewer, suggestedPlayers or edges
            // returns error -1 rather than an empty list.
            val players = response.dataAssertNoErrors
                .viewer
                ?.suggestedPlayers
                ?.edges
                ?: return NetflixResult.withError(-1, "Empty response from server")

            val result = mutableListOf<NetworkPlayer>()
            players.forEach {
                val player = it.node
                val presenceStatus = SocialDataParser.parsePresenceStatus(player.playerPresence.presence?.status)
                val since = player.relationship.details.since?.toString()?.let { value -> SocialDataParser.parseTimestamp(value) }
                // The repository's own playerId goes into every entry, while the handle identifies
                // the suggested player.
                result.add(NetworkPlayer(
                    playerId,
                    player.playerProfile.handle,
                    SocialRelationship.SUGGESTED,
                    player.playerProfile.avatar?.image?.url,
                    player.playerProfile.cover?.artwork?.url?.toString(),
                    presenceStatus,
                    SocialDataParser.presenceTimestamp(presenceStatus, player.playerPresence.presence?.lastUpdated.toString()),
                    player.playerPresence.presence?.activity?.game?.title,
                    player.playerPresence.presence?.activity?.game?.id,
                    null,
                    rawPresenceStatus = since,
                    playerGraphData = SocialDataParser.parseEvidence(player.evidence)
                ))
            }

            NetflixResult.withData(result)
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    private fun errorResult(
        e: ApolloException,
        response: ApolloResponse<SuggestedPlayersQuery.Data>?
    ): NetflixResult<List<NetworkPlayer>> {
        // -7: network failure, -1: any other failure
        var errorCode: Int = if (e is ApolloNetworkException) -7 else -1
        // Starts from the exception's message, which the first server error's message replaces
        // when one exists.
        var errorMessage: String? = e.localizedMessage

        // Only the first server error counts. For example, a first error whose reason extension is
        // INPUT_EXCEEDED_SIZE_LIMIT maps to -2001 whatever the exception was, while an empty error
        // list keeps the exception-based code.
        response?.errors?.let {
            if (it.isNotEmpty()) {
                // -2001: the server rejected the request as too large
                errorCode =
                    if (it[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001
                    else -7
                errorMessage = it[0].message
            }
        }

        return NetflixResult.withError(errorCode, errorMessage)
    }
}
