/*
 * The SDK's GraphQL client: runs Apollo queries and mutations through the SDK's Apollo client and
 * transport and returns Apollo's response. query and mutate are the two calls; execute,
 * executeQuery and executeMutation are the other forms in which callers send an operation.
 */
package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.net.graphql.request.model.RequestPriority

interface GraphQLClient {
    /**
     * Sends a query under the given profile; a null or empty profile GUID sends no profile header.
     */
    suspend fun <Q : Query.Data> query(
        query: Query<Q>,
        profileGuid: String? = null,
        requestId: String? = null,
        token: String? = null,
    ): ApolloResponse<Q>

    /**
     * Sends a mutation; requestUserTokens asks the server to hand back the user's tokens.
     */
    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: RequestPriority = RequestPriority.NORMAL,
        profileGuid: String? = null,
        requestUserTokens: Boolean = false,
        requestId: String? = null,
        retry: Boolean = false,
        isLogout: Boolean = false,
        sessionId: String? = null,
        playerId: String? = null,
    ): ApolloResponse<M>

    /**
     * Sends a query or a mutation as what it is.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <D : Operation.Data> execute(
        operation: Operation<D>,
        priority: RequestPriority = RequestPriority.NORMAL,
        profileGuid: String? = null,
        fetchFromCache: Boolean = false,
        requestId: String? = null,
        anonymous: Boolean = false,
        forceNetwork: Boolean = false,
    ): ApolloResponse<D> = when (operation) {
        is Mutation<*> -> mutate(operation as Mutation<Mutation.Data>, priority, profileGuid, requestId = requestId)
        is Query<*> -> query(operation as Query<Query.Data>, profileGuid, requestId)
        else -> throw IllegalArgumentException("Not a query or a mutation: ${operation.name()}")
    } as ApolloResponse<D>

    suspend fun <D : Operation.Data> execute(operation: Operation<D>, requestId: String?): ApolloResponse<D> =
        execute(operation, RequestPriority.NORMAL, null, false, requestId)

    suspend fun <Q : Query.Data> executeQuery(
        query: Query<Q>,
        gameName: String? = null,
        sessionId: String? = null,
    ): ApolloResponse<Q> = query(query)

    suspend fun <M : Mutation.Data> executeMutation(
        mutation: Mutation<M>,
        priority: RequestPriority = RequestPriority.NORMAL,
        profileGuid: String? = null,
        requestId: String? = null,
        requireProfile: Boolean = false,
        useAuthorization: Boolean = false,
    ): ApolloResponse<M> = mutate(mutation, priority, profileGuid, useAuthorization, requestId)
}
