/*
 * The discovery screens' data: the sectioned menu page for a path, one section edge with its next
 * page of entities, one game's detail page and the welcome billboard, each fetched for a profile through the GraphQL
 * client and artwork parameters given at initialize.
 */
package com.netflix.games.discovery.data

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotWelcomeBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlService

interface DiscoveryDataSource {

    fun initialize(client: GraphQLClient, params: GraphqlService)

    /** The menu page for the path; rowCursor, when given, asks for the sections after it. */
    suspend fun fetchDiscovery(
        path: String,
        profileGuid: String,
        rowCursor: String?,
    ): PinotGamesSdkMenuPageNewQuery.Data

    /** The section edge with the entities after entityCursor. */
    suspend fun fetchDiscoveryFragment(
        profileGuid: String,
        sectionEdgeId: String,
        entityCursor: String?,
    ): PinotSectionEdge

    suspend fun fetchGameDetail(gameId: Int, profileGuid: String): PinotGameDetailPageQuery.Game

    /** The welcome screen's billboard game and the reply's tracking. */
    suspend fun fetchWelcomeBillboard(): PinotWelcomeBillboardQuery.Data
}
