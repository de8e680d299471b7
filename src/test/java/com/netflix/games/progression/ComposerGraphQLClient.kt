/*
 * Implements GraphQLClient for tests by sending each query and mutation through one Apollo client.
 * That client's HTTP transport builds requests with the SDK's GraphQlRequestComposer, aimed at the
 * given base URL plus /graphql. Both methods ignore every argument except the operation itself, so
 * profile, token, priority and retry settings never reach the request.
 */
package com.netflix.games.progression

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.network.http.HttpNetworkTransport
import com.netflix.mediaclient.net.graphql.request.model.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.request.GraphQlRequestComposer

/** The SDK's request composer on an Apollo client, in place of the platform's GraphQL client. */
class ComposerGraphQLClient(url: String) : GraphQLClient {
    /**
     * Built once per instance, so every call shares one Apollo client. The composer shapes each
     * HTTP request instead of Apollo's default request builder.
     */
    private val apollo = ApolloClient.Builder()
        .networkTransport(HttpNetworkTransport.Builder().httpRequestComposer(GraphQlRequestComposer("$url/graphql")).build())
        .build()

    override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?, requestId: String?, token: String?): ApolloResponse<Q> =
        apollo.query(query).execute()

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>, priority: RequestPriority, profileGuid: String?, requestUserTokens: Boolean,
        requestId: String?, retry: Boolean, isLogout: Boolean, sessionId: String?, playerId: String?,
    ): ApolloResponse<M> = apollo.mutation(mutation).execute()
}
