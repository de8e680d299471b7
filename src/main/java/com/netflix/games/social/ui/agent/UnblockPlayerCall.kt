/*
 * Builds an UnblockPlayerRequest for the player id with the given GraphQL client and returns its
 * NetflixResult as is, so callers handle success and failure themselves.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.UnblockPlayerRequest
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Sends an unblock player request to the server.
 */
internal object UnblockPlayerCall {
    suspend fun execute(client: GraphQLClient, playerId: String): NetflixResult<SocialOperationResult> {
        val request = UnblockPlayerRequest(client, playerId)
        return request.execute()
    }
}
