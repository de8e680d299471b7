/*
 * Sends a reader mutation for readerId and maps the name of the reply to a result. A ReaderType
 * reply yields the text id as data. EngagementState and SimpleOperation replies yield error codes
 * that carry their state or operation value, which may be null. Null data gives -1, and Apollo
 * failures give -7 for network exceptions and -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ReaderMutation
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.type.ReaderInput
import com.netflix.nfgsdk.internal.graphql.data.type.ReaderType
import com.netflix.nfgsdk.internal.graphql.data.type.SimpleOperation

class ReaderRequest(
    private val client : GraphQLClient,
    private val readerId: String
)  {

    suspend fun send(): NetflixResult<SocialOperationResult> {
        val mutation = ReaderMutation(ReaderInput(readerId))
        try {
            val response = client.mutate(mutation)
            try {
                val data = response.dataAssertNoErrors.reader
                // The let block always returns, so the elvis after it handles only a null reader.
                data?.let {
                    if (it.name == ReaderType.type.name) {
                        // A ReaderType reply without a text id becomes error -1 rather than data.
                        return SocialOperations.withData(it.text?.id
                            ?: return SocialOperations.withError(
                                -1,
                                "Null friends id response from server"
                            ))
                    }
                    if (it.name == EngagementState.type.name) {
                        val state = it.state?.value
                        return SocialOperations.withError(-6103, state)
                    }
                    // This branch and the fallback below both use -6109, so only the message tells
                    // them apart. The fallback's message is fixed text.
                    if (it.name == SimpleOperation.type.name) {
                        val state = it.operation?.value
                        return SocialOperations.withError(-6109, state)
                    }
                    return SocialOperations.withError(-6109, "unknown error response from server")
                }?: return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            } catch (e: ApolloException) {
                val code = if (e is ApolloNetworkException) -7 else -1
                return NetflixResult.withError(code, e.localizedMessage)
            }
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) -7 else -1
            return NetflixResult.withError(code, e.localizedMessage)
        }
    }
}
