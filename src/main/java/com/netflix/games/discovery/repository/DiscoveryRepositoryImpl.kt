/*
 * Implements the discovery repository by keeping one GraphQL client and one set of query
 * parameters. Each fetch builds a fresh single-use request object and passes it those two values
 * along with the call's own arguments.
 */
package com.netflix.games.discovery.repository

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.DiscoveryHomeQuery
import com.netflix.nfgsdk.internal.graphql.data.HomeDataQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailsFragment
import com.netflix.nfgsdk.internal.graphql.impl.GameQueryParams

class DiscoveryRepositoryImpl : DiscoveryRepository {

    /**
     * These fields are set only by initialize. A fetch made before it throws
     * UninitializedPropertyAccessException, and a later initialize replaces both for all following
     * fetches.
     */
    private lateinit var client: GraphQLClient
    private lateinit var params: GameQueryParams

    override fun initialize(client: GraphQLClient, params: GameQueryParams) {
        this.client = client
        this.params = params
    }

    /**
     * Arguments are passed by position, and DiscoveryHomeRequest takes sessionId before requestId,
     * the reverse of this method's parameter order.
     */
    override suspend fun fetchDiscoveryHome(profileId: String, requestId: String?, sessionId: String?) : DiscoveryHomeQuery.Data = DiscoveryHomeRequest(profileId, sessionId, requestId, client, params).fetchData()
    override suspend fun fetch(gameId: String, sessionId: String?, requestId: String) : GameDetailsFragment = GetGameDetailsRequest(gameId, client, params, sessionId, requestId).fetchData()

    override suspend fun game(count: Int, requestId: String?) : PinotGameDetailPageQuery.Game = GameDetailPageRequest(count, requestId, client, params).fetchGame()

    override suspend fun fetchHomeData() : HomeDataQuery.Data = HomeDataFetcher(client, params).fetchData()


}
