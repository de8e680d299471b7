/*
 * One player access check as the access service runs it: the online access workflow decides, with
 * the online check enabled while the device has a validated network, and check() hands its
 * result back in the service's CheckAccessResult form (source as log reason, request id as trace
 * id, an offline decision as cached).
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.config.FeatureFlags
import com.netflix.games.connectivity.ConnectivityChecker
import com.netflix.games.telemetry.MetricEmitter
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserDependencies
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.session.GameSession

class PlayerAccessCheckImpl(
    context: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    logger: ClLogger,
    discoveryConfig: DiscoveryConfig,
    gameSession: GameSession,
    sessionId: String,
    metricEmitter: MetricEmitter,
) {
    private val workflow = OnlineCheckAccessWorkflow(
        context,
        platform,
        userAgent,
        logger,
        UserDependencies(discoveryConfig, metricEmitter),
        gameSession,
        sessionId,
        object : FeatureFlags {
            override val isOnlineCheckEnabled: Boolean
                get() = ConnectivityChecker.isOnline(context.getAppContext())
        },
    )

    suspend fun check(): CheckAccessResult {
        val result = workflow.checkAccess()
        return CheckAccessResult(
            state = result.state,
            status = result.status,
            logReason = result.source,
            profileGateReason = result.profileGateReason,
            isCached = result.offline,
            traceId = result.requestId,
            moderationMessage = result.moderationMetadata,
        )
    }
}
