/*
 * Builds a RejectPlayerInviteRequest for the player id with the given GraphQL client and returns
 * its NetflixResult unchanged, in the same way as UnblockPlayerCall.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Sends a reject player invite request to the server.
 */
internal object RejectPlayerInviteCall {
    suspend fun execute(client: GraphQLClient, playerId: String): NetflixResult<SocialOperationResult> {
        return com.netflix.games.social.network.RejectPlayerInviteRequest(client, playerId).execute()
    }
}
