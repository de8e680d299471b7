/*
 * Builds an AchievementsRepo from the platform's registered game features agent, creating a new
 * instance on each call.
 */
package com.netflix.games.progression.achievements.uiInfra.data

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

object AchievementsRepoProvider {
    // Without a platform or game features agent the repository has no source and returns empty results.
    fun repository(): AchievementsRepo {
        val platform = NetflixPlatformProvider.netflixPlatformProperty
        // The safe cast yields null when no agent is registered under that name or it has another
        // type.
        val agent = platform?.getAgentRegistry()?.getAgent("GameFeaturesAgent") as? GameFeaturesAgent

        return AchievementsRepoImpl(api = agent?.achievementsSource())
    }
}
