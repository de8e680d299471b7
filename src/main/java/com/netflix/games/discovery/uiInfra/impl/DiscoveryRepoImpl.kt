/*
 * Backs each query with the data source of the given UI agent. Every fetch first reads the current
 * profile GUID from the agent's user agent. If either the user agent or the GUID is null, the
 * fetch throws IllegalStateException instead of querying.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge

class DiscoveryRepoImpl constructor(
    private val uiAgent: DiscoveryUiAgent
) : DiscoveryRepo {
    override suspend fun fetchGameSummary(gameId: String, authToken: String?): PinotGamesSdkMenuPageNewQuery.Data = uiAgent.userAgent()?.currentProfileGuid?.let {
        uiAgent.dataSource().fetchDiscovery(
            gameId,
            it,
            authToken
        )
    } ?: throw IllegalStateException("User profile not selected")

    /**
     * The argument order differs from fetchGameSummary: the profile GUID comes first and the game id
     * second.
     */
    override suspend fun fetchGameFragment(gameId: String, authToken: String?): PinotSectionEdge = uiAgent.userAgent()?.currentProfileGuid?.let {
        uiAgent.dataSource().fetchDiscoveryFragment(
            it,
            gameId,
            authToken
        )
    } ?: throw IllegalStateException("User profile not selected")

    /**
     * Takes a numeric game id and no auth token; only the profile GUID is added.
     */
    override suspend fun fetchGameDetails(gameId: Int): PinotGameDetailPageQuery.Game = uiAgent.userAgent()?.currentProfileGuid?.let {
        uiAgent.dataSource().fetchGameDetail(
            gameId,
            it
        )
    } ?: throw IllegalStateException("User profile not selected")
}
