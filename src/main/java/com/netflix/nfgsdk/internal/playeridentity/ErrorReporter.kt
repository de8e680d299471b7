/*
 * Reports the profile API's outcomes as client-logging events, each carrying the caller's metrics
 * string: an error result or a failure as an identity ErrorOccurred, a profile read as
 * GetCurrentPlayerIdentity, and a legacy token request and its response as a request/response pair
 * that shares one correlation id.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatformProvider

internal class ErrorReporter(private val logger: ClLogger) {
    fun reportError(requestId: String, metrics: String?, error: Error) =
        reportFailure(error.code.toString(), error.message ?: requestId, metrics)

    fun reportFailure(code: String, name: String, metrics: String?) {
        logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(name, code, false, null, arrayOf(metrics ?: "")),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    fun recordMetrics(metrics: String?) {
        logger.logEvent(GetCurrentPlayerIdentity(null, PlayerIdentityServiceStatus.ok, metrics))
    }

    fun reportRequest(correlationId: String, metrics: String?) {
        logger.logEvent(GetPlayerIdentitiesRequest(metrics, correlationId))
    }

    fun <T> reportResponse(correlationId: String, metrics: String?, durationMs: Long, result: NetflixResult<T>) {
        val status = if (result.error == null) PlayerIdentityServiceStatus.ok else PlayerIdentityServiceStatus.errorUnknown
        logger.logEvent(GetPlayerIdentitiesResponse(status, "$metrics ${durationMs}ms", correlationId))
    }
}
