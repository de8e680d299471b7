package com.netflix.nfgsdk.internal.network

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.ConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.ConfigInput
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Runs [ConfigQuery] through a [GraphQLRepository].
 *
 * @param androidConfigParams the config params sent with the query.
 * @param graphQLRepository the repository that executes GraphQL queries.
 */
class NetworkRepository(
    private val androidConfigParams: AndroidConfigParams,
    private val graphQLRepository: GraphQLRepository
) {
    /**
     * Executes the query and returns its result, failing if the response has errors.
     */
    suspend fun fetchConfig(): ConfigQuery.Result {
        val query = ConfigQuery(ConfigInput(Optional.presentIfNotNull(androidConfigParams)))
        return (graphQLRepository.execute(query).dataAssertNoErrors as ConfigQuery.Data)
                .result
    }
}
