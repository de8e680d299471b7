/*
 * Fetches three agents from the platform's agent registry, rejects the request when any is
 * unavailable, then marks social setup done via SocialInitializer and wraps the agents in a
 * SocialRepoImpl.
 */
package com.netflix.games.social.ui.repo

import com.netflix.games.social.core.SocialInitializer
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.b.SocialRepoImpl
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

object SocialRepoFactory {

    /**
     * Builds the social repository from the platform's registered agents.
     * Throws if any of the required agents is not available yet.
     */
    fun create(): SocialRepo {
        // The by-name lookup uses a safe cast, so a missing or differently typed agent becomes
        // null here.
        val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry
            ?.getAgentByName("GameFeaturesAgent") as? GameFeaturesAgent
        val sdkConfigAgent = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.let {
            // With a registry present, a missing agent throws IllegalArgumentException from
            // requireNotNull; only a missing registry leaves this null.
            requireNotNull(it.getAgent(SdkConfigAgent::class.java))
        }
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.let {
            requireNotNull(it.getAgent(UserAgent::class.java))
        }
        if (gameFeaturesAgent == null) {
            throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
        }
        if (sdkConfigAgent == null) {
            throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
        }
        if (userAgent == null) {
            throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
        }
        // Runs only after all three checks pass.
        SocialInitializer.set()
        return SocialRepoImpl(gameFeaturesAgent.getSocialRepository(), sdkConfigAgent, userAgent)
    }
}
