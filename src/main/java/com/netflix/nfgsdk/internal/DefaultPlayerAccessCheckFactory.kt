/*
 * Creates the access check that the access service runs for each check session; the arguments pass
 * through unchanged.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.PlayerAccessCheckImpl
import com.netflix.games.telemetry.MetricEmitter
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.GameSession

/**
 * Holds no state. Each create call builds a new check, so two sessions never share one.
 */
class DefaultPlayerAccessCheckFactory {
    /**
     * Passes every argument to PlayerAccessCheckImpl in the same order. sessionId and gameSession
     * are separate parameters, so the caller supplies both.
     */
    fun create(
        context: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        logger: ClLogger,
        discoveryConfig: DiscoveryConfig,
        gameSession: GameSession,
        sessionId: String,
        metricEmitter: MetricEmitter,
    ): PlayerAccessCheckImpl =
        PlayerAccessCheckImpl(context, platform, userAgent, logger, discoveryConfig, gameSession, sessionId, metricEmitter)
}
