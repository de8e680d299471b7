/*
 * Builds the concrete access check behind the PlayerAccessCheckCreator interface, so callers
 * receive a PlayerAccessCheckBase and never name PlayerAccessCheckImpl.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.network.IpAddressTracker
import com.netflix.games.player.access.PlayerAccessCheckImpl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.CompositeMetricsCollector
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.metrics.MetricsContext

class PlayerAccessCheckFactory : PlayerAccessCheckCreator {
    override fun create(
        context: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        logger: ClLogger,
        metricsCollector: CompositeMetricsCollector,
        metricsContext: MetricsContext,
        sessionId: String,
        latestIp: IpAddressTracker
    ): PlayerAccessCheckBase {
        // Arguments pass through unchanged and in the same order; latestIp goes only to the
        // concrete class, since the base constructor takes no IP tracker.
        return PlayerAccessCheckImpl(
            context,
            platform,
            userAgent,
            logger,
            metricsCollector,
            metricsContext,
            sessionId,
            latestIp
        )
    }
}
