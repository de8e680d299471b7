/*
 * Builds a game detail page query from a count and the shared query parameters, runs it through
 * the GraphQL client with the optional request id, and returns the first game in the reply.
 */
package com.netflix.games.discovery.repository

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.NoDataException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.impl.GameQueryParams

class GameDetailPageRequest(
    private val count: Int,
    private val requestId: String?,
    private val client: GraphQLClient,
    private val params: GameQueryParams,
) {

    suspend fun fetchGame() : PinotGameDetailPageQuery.Game {
        // The query takes the count plus four input groups from params: common, detail, secondary
        // detail and tertiary detail.
        val apiQuery = PinotGameDetailPageQuery(
            count,
            params.commonInput(),
            params.detailInput(),
            params.detailSecondaryInput(),
            params.detailTertiaryInput(),
        )
        val apolloResponse: ApolloResponse<PinotGameDetailPageQuery.Data> = client.execute(apiQuery, requestId)
        // A missing response body, a missing games list or an empty list all end in
        // NoDataException, so callers get either a game or an exception, never null.
        return apolloResponse?.data?.games?.firstOrNull() ?: throw NoDataException(null)
    }

    companion object : LogTag("RequestPinotGameDetailPage")
}
