/*
 * Builds a DiscoveryRepo from the UI agent adapted by the agent registered as "GameFeaturesAgent"
 * in the platform registry.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.UiAgentAdapter

object DiscoveryRepoFactory {
    @JvmStatic
    fun create(): DiscoveryRepo {
        // The `!!` throws if the platform, registry or agent is missing, and the type argument of
        // this cast is not checked at runtime.
        val canDecide = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.getAgent("GameFeaturesAgent")!! as UiAgentAdapter<DiscoveryUiAgent>
        return DiscoveryRepoImpl(canDecide.uiAgent())
    }
}
