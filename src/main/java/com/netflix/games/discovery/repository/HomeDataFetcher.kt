/*
 * Runs the home data query through the GraphQL client and returns its data.
 */
package com.netflix.games.discovery.repository

import com.apollographql.apollo.api.ApolloResponse
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.HomeDataQuery
import com.netflix.nfgsdk.internal.graphql.impl.GameQueryParams

class HomeDataFetcher(
    private val client: GraphQLClient,
    private val params: GameQueryParams
) {

    suspend fun fetchData() : HomeDataQuery.Data {
        val query = HomeDataQuery(
            GameQueryParams.defaultInput()
        )
        val apolloResponse: ApolloResponse<HomeDataQuery.Data> = client.execute(query)
        // dataOrThrow returns the data or throws an Apollo exception when it is null, so no null
        // result reaches callers.
        return apolloResponse.dataOrThrow()
    }

    companion object : LogTag("RequestPinotGameDetailPage")
}
