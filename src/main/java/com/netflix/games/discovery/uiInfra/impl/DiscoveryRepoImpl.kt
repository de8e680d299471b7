/*
 * Backs each query with the data source of the given UI agent. Every fetch first reads the current
 * profile GUID from the agent's user agent. If either the user agent or the GUID is null, the
 * fetch throws IllegalStateException instead of querying.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.DiscoveryQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.DiscoveryFragment

class DiscoveryRepoImpl constructor(
    private val uiAgent: DiscoveryUiAgent
) : DiscoveryRepo {
    override suspend fun fetchDiscovery(gameId: String, authToken: String): DiscoveryQuery.Result = uiAgent.userAgent()?.currentProfileGuid?.let {
        uiAgent.dataSource().fetchDiscovery(
            gameId,
            it,
            authToken
        )
    } ?: throw IllegalStateException("User profile not selected")

    /**
     * The argument order differs from fetchDiscovery: the profile GUID comes first and the game id
     * second.
     */
    override suspend fun fetchDiscoveryFragment(gameId: String, authToken: String): DiscoveryFragment = uiAgent.userAgent()?.currentProfileGuid?.let {
        uiAgent.dataSource().fetchDiscoveryFragment(
            it,
            gameId,
            authToken
        )
    } ?: throw IllegalStateException("User profile not selected")

    /**
     * Takes a numeric game id and no auth token; only the profile GUID is added.
     */
    override suspend fun fetchGameDetail(gameId: Int): PinotGameDetailPageQuery.Game = uiAgent.userAgent()?.currentProfileGuid?.let {
        uiAgent.dataSource().fetchGameDetail(
            gameId,
            it
        )
    } ?: throw IllegalStateException("User profile not selected")
}
