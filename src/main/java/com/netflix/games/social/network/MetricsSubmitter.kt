/*
 * Sends a payload string to the server inside a logging-envelope GraphQL mutation and turns the
 * reply into a NetflixResult. submit wraps the payload, runs the mutation through the client, then
 * branches on the typename of the returned result. A heartbeat yields success with its id, while
 * failure, removed-context and unrecognised types yield errors with fixed codes. Apollo exceptions
 * are caught and mapped to an error code.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LoggingEnvelopeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AppHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.type.OperationFailure
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext

/**
 * MetricsSubmitter
 *
 * @property client [GraphQLClient] used to process the GraphQL requests
 * @property payload value wrapped in the [LoggingEnvelope] that is sent
 */
class MetricsSubmitter(
    private val client: GraphQLClient,
    private val payload: String
) {
    suspend fun submit() :NetflixResult<SocialOperationResult>{
        try {
            val loggingEnvelope = LoggingEnvelope(payload)
            val mutation = LoggingEnvelopeMutation(loggingEnvelope)
            // A response that carries GraphQL errors surfaces here as an exception, which the
            // catch below turns into an error result.
            val metrics = client.mutate(mutation).dataAssertNoErrors.result()
            return when {
                metrics == null ->
                    NetflixResult.withError(-1, "Empty response from server")
                // A heartbeat without a success id is still an error (-1), so success always
                // carries a non-null id.
                metrics.typename() == AppHeartbeat.type.name -> {
                    metrics.success()
                        ?.id()
                        ?.let { SocialOperationResultFactory.success(it) }
                        ?: SocialOperationResultFactory.error(-1, "Null friends id response from server")
                }
                metrics.typename() == OperationFailure.type.name -> {
                    SocialOperationResultFactory.error(-6101, metrics.operationFailure()?.message())
                }
                // Removed-context and unknown types share -6107, so callers can tell them apart
                // only by the message.
                metrics.typename() == RemovedContext.type.name -> {
                    SocialOperationResultFactory.error(-6107, metrics.removedContext()?.message())
                }
                else -> {
                    SocialOperationResultFactory.error(-6107, "unknown error response from server")
                }
            }
        } catch (e: ApolloException) {
            // A network failure gives -7, and any other ApolloException, such as a response with
            // errors, gives -1.
            val code =  if (e is ApolloNetworkException) -7 else -1
            return NetflixResult.withError(code, e.localizedMessage)
        }
    }

}
