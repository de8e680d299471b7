/*
 * Declares a suspending contract that runs Apollo GraphQL queries and mutations and returns their
 * typed responses.
 */
package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.common.network.api.request.RequestMode

interface ApolloExecutor {
    suspend fun <Q : Query.Data> query(query: Query<Q>): ApolloResponse<Q>
    /**
     * Mutations default to RequestMode.NORMAL, an empty error message and no forced refresh, so
     * callers pass only what differs.
     */
    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        requestMode: RequestMode? = RequestMode.NORMAL,
        errorMessage: String? = "",
        forceRefresh: Boolean = false
    ): ApolloResponse<M>
}
