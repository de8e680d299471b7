/*
 * Runs the discovery queries through the GraphQL client under the caller's profile, with artwork
 * sized by the given parameters. A reply without the expected data ends in an exception, never
 * null.
 */
package com.netflix.games.discovery.data

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.DefaultApolloException
import com.apollographql.apollo.exception.NoDataException
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotWelcomeBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.impl.EventSenderFactory
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlService

/**
 * The class holds no state other than the client and parameters set by initialize.
 */
class DiscoveryDataSourceImpl : DiscoveryDataSource {

    /**
     * Set only by initialize; a fetch made before it throws UninitializedPropertyAccessException.
     */
    private lateinit var client: GraphQLClient
    /**
     * Supplies the artwork parameters for every query, and follows the same initialize-first rule
     * as client.
     */
    private lateinit var params: GraphqlService

    /**
     * Calling initialize again replaces both fields, and later fetches use the new ones.
     */
    override fun initialize(client: GraphQLClient, params: GraphqlService) {
        this.client = client
        this.params = params
    }

    override suspend fun fetchDiscovery(
        path: String,
        profileGuid: String,
        rowCursor: String?,
    ): PinotGamesSdkMenuPageNewQuery.Data {
        // Optional.Absent leaves that request option out of the query entirely, so only the path
        // is sent. A null rowCursor is passed as it stands.
        val query = PinotGamesSdkMenuPageNewQuery(
            PinotGamesSdkHomeRequestOptionsInput(Optional.Absent, path),
            rowCursor,
            params.stillBoxshotArtworkParams(),
            params.thumbnailArtworkParams(),
        )
        // Only null data throws here; a reply that carries data is returned as it is.
        return client.query(query, profileGuid).data ?: throw DefaultApolloException("No data found in response")
    }

    override suspend fun fetchDiscoveryFragment(
        profileGuid: String,
        sectionEdgeId: String,
        entityCursor: String?,
    ): PinotSectionEdge {
        // The query takes the cursor before the edge id, the reverse of this method's parameters.
        val query = PinotSectionEdgeByIdQuery(
            entityCursor,
            sectionEdgeId,
            params.stillBoxshotArtworkParams(),
            params.thumbnailArtworkParams(),
        )
        // A null at any of the three steps (data, the edge looked up by id, or its fragment)
        // throws the same exception.
        return client.query(query, profileGuid).data?.pinotSectionEdgeById?.pinotSectionEdge
            ?: throw DefaultApolloException("No data found in response")
    }

    override suspend fun fetchGameDetail(gameId: Int, profileGuid: String): PinotGameDetailPageQuery.Game {
        // The large billboard artwork parameters come from EventSenderFactory, not from params, so
        // initialize does not change them.
        val query = PinotGameDetailPageQuery(
            gameId,
            params.thumbnailArtworkParams(),
            params.gameBillboardArtworkParams(),
            EventSenderFactory.gameBillboardLargeArtworkParams(),
            params.billboardArtworkParams(),
        )
        // No games or an empty list ends in NoDataException.
        return client.query(query, profileGuid).data?.games?.firstOrNull() ?: throw NoDataException(null)
    }

    /**
     * Unlike the other fetches, this one passes no profile guid and uses the client's query
     * overload that takes none.
     */
    override suspend fun fetchWelcomeBillboard(): PinotWelcomeBillboardQuery.Data =
        client.query(PinotWelcomeBillboardQuery()).data ?: throw DefaultApolloException("No data found in response")
}
