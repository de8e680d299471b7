/*
 * Sends GraphQL queries and mutations through the Apollo client held by NetflixApolloClient,
 * adding internal request headers before each call runs. Both paths build a call from
 * apolloClient() and add headers in an apply block. They then force the HTTP method to POST and
 * run execute() through the executeCall helper. Queries always carry the NORMAL priority header.
 * Mutations add the profile, user-token and priority headers only when their arguments ask for
 * them.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.mediaclient.common.volley.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.apollo.NetflixApolloClient
import io.reactivex.Observable
import kotlin.Unit

class GraphQLClientImpl(
    private val netflixApolloClient: NetflixApolloClient,
    destroyObservable: Observable<Unit>
) : GraphQLClient {
    // Runs the given block against the prepared call and returns its response.
    private suspend fun <O : Operation.Data> ApolloCall<O>.executeCall(
        originId: String?,
        block: suspend ApolloCall<O>.() -> ApolloResponse<O>
    ) = block()

    override suspend fun <Q : Query.Data> query(query: Query<Q>): ApolloResponse<Q> {
        val resp = netflixApolloClient.apolloClient().query(query)
            .apply {
                addHttpHeader(
                    name = "X-Netflix-Internal-Volley-Priority",
                    value = RequestPriority.NORMAL.toString()
                )
            }
            .httpMethod(HttpMethod.Post)
        // The null originId goes to executeCall, which ignores it and just invokes the block, so
        // this amounts to execute() on the prepared call.
        return resp.executeCall(null) {
            execute()
        }
    }

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: RequestPriority?,
        profileGuid: String?,
        withUserTokens: Boolean
    ): ApolloResponse<M> {
        val resp = netflixApolloClient.apolloClient().mutation(mutation)
            .apply {
                // isNullOrEmpty skips the profile header for both a null and an empty GUID.
                if (!profileGuid.isNullOrEmpty()) {
                    addHttpHeader(name = "X-Netflix-Internal-Profile-Guid", value = profileGuid)
                }
                // When withUserTokens is false the header is left off entirely rather than sent as
                // "false".
                if (withUserTokens) {
                    addHttpHeader(name = "X-Netflix-Internal-Request-User-Tokens", value = "true")
                }
                // A null priority sends no priority header at all, unlike query, which always
                // sends NORMAL.
                if (priority != null) {
                    addHttpHeader(
                        name = "X-Netflix-Internal-Volley-Priority",
                        value = priority.toString()
                    )
                }
            }
            .httpMethod(HttpMethod.Post)
        return resp.executeCall(null) {
            execute()
        }
    }
}
