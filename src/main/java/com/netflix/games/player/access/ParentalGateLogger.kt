/*
 * Logs the lifecycle of an API-initiated parental gate for one game. Creating the logger records
 * the start time and emits the show event. Later, logError or logEnd emits an error or end event
 * carrying the milliseconds elapsed since that start. Every event carries the same game id, trace
 * id and SDK type, so one instance covers a single showing of the gate.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGate
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateEnd
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.parentalgate.toClResult

internal class ParentalGateLogger(
    private val logger: ClLogger,
    private val clock: Clock,
    private val gameId: String,
    private val traceId: String?,
) {
    /**
     * Initialized before the init block runs, so the start time exists before the show event is
     * sent; for example, a start of 1000 and an end at 3500 gives a duration of 2500.
     */
    private val startMillis: Long = clock.now()

    init {
        logger.logEvent(
            ShowParentalGate(
                ParentalGateLocation.apiInitiated,
                gameId,
                traceId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    /**
     * Logs ShowParentalGateError for the given error code.
     */
    fun logError(code: Int) {
        // The error details carry both the readable string for the code and the code itself as
        // text.
        logger.logEvent(
            ShowParentalGateError(
                ParentalGateLocation.apiInitiated,
                null,
                1L,
                ErrorType.kids,
                gameId,
                clock.now() - startMillis,
                ErrorDetails(
                    ErrorCodes.getErrorString(code),
                    code.toString(),
                    true,
                    null,
                    null,
                ),
                traceId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    /**
     * Logs ShowParentalGateEnd with the outcome of the gate.
     */
    fun logEnd(result: ParentalGateResult) {
        // The result is mapped to its CL form, while the status is always reported as OK; only the
        // duration depends on timing.
        logger.logEvent(
            ShowParentalGateEnd(
                ParentalGateLocation.apiInitiated,
                result.toClResult(),
                null,
                null,
                1L,
                StatusCode.OK.value.toString(),
                gameId,
                "OK",
                clock.now() - startMillis,
                traceId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }
}
