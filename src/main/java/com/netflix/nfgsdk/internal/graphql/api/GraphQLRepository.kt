package com.netflix.nfgsdk.internal.graphql.api

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query

/**
 * Runs the Apollo 3 operations of app.graphql and graphql against the game server.
 * app.graphql3.GraphQlRepository is the implementation.
 */
interface GraphQLRepository {
    suspend fun <D : Query.Data> query(
        query: Query<D>,
        profileId: String? = null,
        requestId: String? = null
    ): ApolloResponse<D>

    /** Same as [query]: the response for the given profile. */
    suspend fun <D : Query.Data> lookupResponse(query: Query<D>, profileId: String?): ApolloResponse<D>

    suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>, forceNetwork: Boolean = false): ApolloResponse<D>
}
