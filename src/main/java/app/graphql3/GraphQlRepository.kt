package app.graphql3

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * The Apollo 3 repository: sends each operation to the GraphQL endpoint through an ApolloClient.
 * The operations carry no document, only their id, so the client sends them as persisted queries
 * (operationName, variables and the id as the persisted-query hash).
 */
class GraphQlRepository(private val apolloClient: ApolloClient) : GraphQLRepository {

    constructor(serverUrl: String) : this(
        ApolloClient.Builder()
            .serverUrl(serverUrl)
            .autoPersistedQueries(httpMethodForHashedQueries = HttpMethod.Post)
            .build()
    )

    override suspend fun <D : Query.Data> query(query: Query<D>, profileId: String?, requestId: String?): ApolloResponse<D> =
        apolloClient.query(query).execute()

    override suspend fun <D : Query.Data> lookupResponse(query: Query<D>, profileId: String?): ApolloResponse<D> =
        query(query, profileId, null)

    override suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>, forceNetwork: Boolean): ApolloResponse<D> =
        apolloClient.mutation(mutation).execute()
}
