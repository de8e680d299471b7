/*
 * Tells the server that the current profile saw a moderation warning: execute sends the
 * acknowledge mutation with the warning's trace id and returns the acknowledged id, or the
 * server's message or the failure as an error.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeEnforcementMutation

class AcknowledgeModerationWarningRequest(
    private val profileGuid: String?,
    private val traceId: String,
    private val graphQlClient: GraphQLClient,
) {
    suspend fun execute(): NetflixResult<String> {
        Log.d(TAG, "acknowledge $traceId for profile $profileGuid")
        return try {
            val reply = graphQlClient.mutate(AcknowledgeEnforcementMutation(traceId))
                .dataAssertNoErrors.ngpPlayer_acknowledgeEnforcement
            reply.onNGPPlayer_AcknowledgeEnforcementSuccess?.let {
                NetflixResult.withData(it.acknowledgedEnforcement?.enforcementId ?: traceId)
            } ?: NetflixResult.withError(-1, reply.onNGPPlayer_AcknowledgeEnforcementError?.message)
        } catch (e: ApolloException) {
            NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
    }

    companion object {
        private const val TAG = "nf_acknowledgeModeration"
    }
}
