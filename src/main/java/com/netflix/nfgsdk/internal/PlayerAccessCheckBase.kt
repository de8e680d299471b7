/*
 * Gives every player access check the same telemetry. Constructing a subclass logs a start event,
 * subclasses supply checkAccess, and they report through the protected logResult, which ends the
 * check. The start time is taken at construction, so every logged duration counts from object
 * creation rather than from the checkAccess call.
 */
package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clocks
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.games.player.access.PlayerAccessStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.CompositeMetricsCollector
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.metrics.MetricsContext

abstract class PlayerAccessCheckBase(
    private val context: GameAppContext,
    private val platform: NetflixPlatform,
    protected val userAgent: UserAgent,
    private val logger: ClLogger,
    protected val metricsCollector: CompositeMetricsCollector,
    protected val metricsContext: MetricsContext,
    protected val sessionId: String
) {
    /**
     * The signature allows a null result, but logResult takes a non-null one, so nothing is logged
     * through it for a null.
     */
    abstract suspend fun checkAccess(): PlayerAccessResult?

    private val startTime: Long = Clocks.system.now()

    init {
        logger.logEvent(
            PlayerAccessCheck(
                sessionId,
                metricsContext.createMetrics(),
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Logs the end of the access check, preceded by an error event when authentication failed.
     */
    protected fun logResult(result: PlayerAccessResult) {
        // An error event is added only on auth failure. The end event below is logged in every
        // case and carries the same error name and code either way.
        if (result.authResult().isError()) {
            logger.logEvent(
                PlayerAccessCheckError(
                    1L,
                    Clocks.system.now() - startTime,
                    null,
                    ErrorType.auth,
                    sessionId,
                    ErrorDetails(
                        result.authResult().error().name,
                        result.authResult().error().code().toString(),
                        false,
                        null,
                        null
                    ),
                    metricsContext.createMetrics(),
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }

        logger.logEvent(
            PlayerAccessCheckEnd(
                result.status() == PlayerAccessStatus.PLAYER_ACCESS_OK,
                result.zeroRatingMessage(),
                result.playgroundEnforced(),
                1L,
                result.authResult().error().code().toString(),
                result.authResult().error().name,
                Clocks.system.now() - startTime,
                sessionId,
                metricsContext.createMetrics(),
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }
}
