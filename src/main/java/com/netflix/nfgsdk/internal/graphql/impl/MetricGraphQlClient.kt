/*
 * Wraps an Apollo client so every query and mutation goes out as a POST with priority, profile and
 * request-id headers. Both entry points build the call, let prepareCall decorate it and get a user
 * action id, then run it through execute, which sends start, response and end events to an
 * optional QoE reporter around the network call. Without a reporter the headers are still set, but
 * there is no user action id.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpMethod
import com.netflix.mediaclient.net.graphql.request.model.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.client.ApolloClientProvider
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import com.netflix.nfgsdk.internal.qoe.api.reporter.GraphQlQoeReporter

class MetricGraphQlClient(
    private val clientProvider: ApolloClientProvider,
    private val metricsReporter: GraphQlQoeReporter? = QoeApi.current()?.graphQlReporter(),
) : GraphQLClient {
    override suspend fun <Q : Query.Data> query(
        query: Query<Q>,
        profileGuid: String?,
        requestUuid: String?,
        token: String?,
    ) = clientProvider.apolloClient().query(query).let {
        // Queries always go at NORMAL priority; only mutations let the caller pick one.
        val userActionId = prepareCall(it, profileGuid, requestUuid, RequestPriority.NORMAL)
        execute(it, userActionId)
    }

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: RequestPriority,
        profileGuid: String?,
        requestUserTokens: Boolean,
        requestUuid: String?,
        retry: Boolean,
        isLogout: Boolean,
        sessionId: String?,
        playerId: String?,
    ) = clientProvider.apolloClient().mutation(mutation).let {
        // Sent only when the caller asks for user tokens, and added before the headers that
        // prepareCall sets.
        if (requestUserTokens) it.addHttpHeader("X-Netflix-Internal-Request-User-Tokens", "true")
        val userActionId = prepareCall(it, profileGuid, requestUuid, priority)
        execute(it, userActionId)
    }

    private suspend fun <O : Operation.Data> execute(
        call: ApolloCall<O>,
        userActionId: String?,
    ): ApolloResponse<O> {
        val operation = call.operation.name()
        metricsReporter?.onRequestStart(userActionId, operation)
        // The response and end events fire only after executeV3 returns, and all three events
        // share one user action id.
        return call
            .executeV3()
            .also {
                metricsReporter?.onResponse(call, it, userActionId)
                metricsReporter?.onRequestEnd(userActionId, operation)
            }
    }

    /**
     * Returns the reporter's user action id, or null when there is no reporter. The also block
     * runs either way, so every call gets the priority header and the POST method.
     */
    private fun <O : Operation.Data> prepareCall(
        call: ApolloCall<O>,
        profileGuid: String?,
        requestUuid: String?,
        priority: RequestPriority,
    ) = metricsReporter
        ?.createUserActionId(call)
        .also { userActionId ->
            call
                .addHttpHeader("X-Netflix-Internal-Volley-Priority", priority.toString())
                .httpMethod(HttpMethod.Post)
            // The same id goes under both tracing headers.
            userActionId?.let {
                call
                    .addHttpHeader("X-Netflix.tracing.cl.userActionId", it)
                    .addHttpHeader("X-Netflix.request.toplevel.uuid", it)
            }
            // Null and empty values are both skipped, so a blank header is never sent.
            if (!profileGuid.isNullOrEmpty()) {
                call.addHttpHeader(
                    "X-Netflix-Internal-Profile-Guid",
                    profileGuid,
                )
            }
            if (!requestUuid.isNullOrEmpty()) {
                call.addHttpHeader(
                    "X-Netflix.request.uuid",
                    requestUuid,
                )
            }
        }
}
