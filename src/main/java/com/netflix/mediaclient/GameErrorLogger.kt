/*
 * Reports game errors to the Logger as ErrorOccurred events, either from a message and code given
 * directly to logError or from a Status that logStatus unpacks and forwards to logError.
 */
package com.netflix.mediaclient

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.android.app.Status

object GameErrorLogger {
    /**
     * A null status message becomes an empty string, and the status code's value is passed on in
     * its string form.
     */
    fun logStatus(type: ErrorType, status: Status, shouldCrashApp: Boolean) {
        logError(
            type,
            status.getMessage() ?: "",
            status.getStatusCode().getValue().toString(),
            shouldCrashApp
        )
    }

    @JvmStatic
    fun logError(
        type: ErrorType,
        message: String,
        code: String,
        shouldCrashApp: Boolean
    ) {
        val event = ErrorOccurred(
            type,
            Error(
                message,
                code,
                shouldCrashApp,
                null
            )
        )
        Logger.logEvent(event)
    }
}
