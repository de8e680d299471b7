/*
 * Turns errors into ErrorOccurred events sent through the injected ClLogger. Each public method
 * narrows its inputs down to logError. reportStatus takes the metric and code from a Status.
 * reportError uses one detail string for both text fields. report lets the caller choose whether
 * the error is marked blocking, and passes the numeric status code and its name as separate
 * fields.
 */
package com.netflix.games.cl

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

internal class ErrorReporter(private val logger: ClLogger) {
  /**
   * A null Status message becomes an empty metric string, and the error is always marked blocking.
   */
  fun reportStatus(
    type: ErrorType,
    status: Status
  ) = report(type, status.message ?: "", status, true)

  fun reportError(
    type: ErrorType,
    metric: String,
    detail: String
  ) = logError(type, metric, detail, detail, true)

  fun report(
    type: ErrorType,
    metric: String,
    status: Status,
    isBlocking: Boolean
  ) = logError(type, metric, status.statusCode.value.toString(), status.statusCode.name, isBlocking)

  // Logs an ErrorOccurred event tagged with the current game play session and SDK type
  private fun logError(
    type: ErrorType,
    metric: String,
    errorCode: String,
    errorName: String,
    isBlocking: Boolean
  ) {
    logger.logEvent(
      ErrorOccurred(
        null,
        type,
        null,
        ErrorDetails(
          errorName,
          errorCode,
          isBlocking,
          null,
          arrayOf(metric)
        ),
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null
      )
    )
  }
}
