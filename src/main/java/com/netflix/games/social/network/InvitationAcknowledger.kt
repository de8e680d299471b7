/*
 * Acknowledges a list of invitees with one GraphQL mutation and returns that same list when the
 * server reports success. In the constructor, each entry becomes a WebBridgeInit holding its ucid
 * and an ISO-8601 timestamp of the current instant. AcknowledgeInvitationMutation is built once
 * from those entries. acknowledge sends the mutation through GraphqlClient and branches on the
 * result's __typename. Exceptions go to errorResult, which receives the response when one exists
 * so it can read the server's errors.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageReceived
import com.netflix.nfgsdk.internal.graphql.data.type.InitializationRestart
import com.netflix.nfgsdk.internal.graphql.data.type.UnrecoverableError
import com.netflix.nfgsdk.internal.graphql.data.type.WebBridgeInit
import java.time.Instant

class InvitationAcknowledger(private val client: GraphqlClient, private val invitees : List<SocialPlayerEntry>) {
    private val mutation : Mutation<AcknowledgeInvitationMutation.Data>

    init {
        // Each invitee gets its own Instant.now() call during construction, so the times reflect
        // when this object was built, not when the mutation is sent.
        val requests = invitees
            .map { WebBridgeInit(it.ucid, Optional.Present(Instant.now().toString())) }

        mutation = AcknowledgeInvitationMutation(
            requests
        )
    }

    suspend fun acknowledge() : NetflixResult<List<SocialPlayerEntry>> {
        return try {
            // The response is named like the field it shadows. Only the inner catch can pass it
            // on; the outer catch passes null.
            val mutation = client.mutate(mutation)
            try {
                val data = mutation.dataAssertNoErrors
                val peresult = data.result

                // The result data is the constructor's invitee list itself, whatever the server
                // returned alongside.
                if (peresult.__typename == BridgeMessageReceived.type.name) {
                    return NetflixResult.withData(invitees)
                }

                if (peresult.__typename == InitializationRestart.type.name
                    || peresult.__typename == UnrecoverableError.type.name) {
                    val data = peresult?.onInitializationRestart
                    // The message falls back from onInitializationRestart to onUnrecoverableError
                    // and finally to a fixed text.
                    val mssg : String? = data?.message ?: peresult?.onUnrecoverableError?.message

                    return NetflixResult.withError(-1,
                        mssg ?: "Failed to acknowledge invitation")
                }

                // A __typename outside the known variants yields code -1, with the unexpected type
                // name embedded in the message.
                NetflixResult.withError(-1,
                        "Unknown type: ${peresult?.__typename} returned")
            } catch (e: ApolloException) {
                errorResult(e, mutation)
            }
        } catch (e: ApolloException) {
            errorResult<List<SocialPlayerEntry>>(e, null)
        }
    }

    // Prefers the first GraphQL error message of the response over the exception's message
    private fun <T> errorResult(e: ApolloException, mutation: ApolloResponse<AcknowledgeInvitationMutation.Data>?) : NetflixResult<T> {
        // ApolloNetworkException maps to -7; every other ApolloException maps to -1.
        val code = when (e) {
            is ApolloNetworkException -> -7
            else -> -1
        }

        var errorMsg : String? = e.localizedMessage

        // With a null response, or one whose errors list is null or empty, the exception's
        // localizedMessage is kept.
        if (mutation != null) {
            val errors = mutation.errors
            if (!errors.isNullOrEmpty()) {
                errorMsg = errors[0].message
            }
        }

        return NetflixResult.withError(code, errorMsg)
    }
}
