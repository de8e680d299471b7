/*
 * Turns every GraphQL operation into a persisted query. The interceptor rewrites the outgoing
 * request to leave out the query document, picks an HTTP method, tags it with a
 * PersistedQueryContext, and then watches each response. Responses whose errors report the
 * persisted query as not found or not supported end the flow with an exception instead of being
 * passed on. All other responses are re-emitted with a response-side context added by
 * withResponseContext.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.exception.DefaultApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PersistedQueryInterceptor(private val queryMethod: HttpMethod, private val mutationMethod: HttpMethod) : ApolloInterceptor {
    companion object

    /**
     * Execution-context element keyed by its companion, so it can be looked up in the request's
     * context through PersistedQueryContext.Key.
     */
    class PersistedQueryContext(val persisted: Boolean) : ExecutionContext.Element {
        companion object Key : ExecutionContext.Key<PersistedQueryContext>
        override val key = Key
    }
    /**
     * Matches on the error message text, ignoring case. A null error list counts as no match, so a
     * response without errors passes through.
     */
    private fun hasPersistedQueryNotFound(errors: List<Error>?) = errors
        ?.any { error -> error.message.equals("PersistedQueryNotFound", ignoreCase = true) }
        ?: false

    private fun hasPersistedQueryNotSupported(errors: List<Error>?) = errors
        ?.any { error -> error.message.equals("PersistedQueryNotSupported", ignoreCase = true) }
        ?: false

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> {

        /**
         * Prepare the request as a persisted query: pick the HTTP method,
         * leave out the query document and mark it as persisted.
         */
        val newRequest = request.newBuilder()
            // mutations always go out as POST
            .httpMethod(
                when (request.operation) {
                    is Mutation -> HttpMethod.Post
                    else -> queryMethod
                }
            )
            // make sure query document is not sent
            .sendDocument(false)
            // mark the request as a persisted query
            .addExecutionContext(PersistedQueryContext(true))
            .build()

        // The flow is cold: nothing is sent until the caller collects it, and each response from
        // the rest of the chain is checked before it is emitted.
        return flow {
            chain.proceed(newRequest).collect { response ->
                if (hasPersistedQueryNotFound(response.errors)) {
                    // No retry with the full document is made; the exception ends the flow and
                    // reaches the collector.
                    throw DefaultApolloException("Persisted query with operation ${newRequest.operation} not found, requestUuid ${newRequest.requestUuid}. This should never happen.")
                }
                if (hasPersistedQueryNotSupported(response.errors)) {
                    throw DefaultApolloException("Persisted query with operation ${newRequest.operation} not supported, requestUuid ${newRequest.requestUuid}. This should never happen.")
                }

                emit(response.withResponseContext(true))
            }
        }
    }

    /**
     * Add [PersistedQueryResponseContext] to the response.
     */
    private fun <D : Operation.Data> ApolloResponse<D>.withResponseContext(persisted: Boolean): ApolloResponse<D> =
        newBuilder()
            // mark the response as coming from a persisted query
            .addExecutionContext(PersistedQueryResponseContext(true))
            .build()

}
