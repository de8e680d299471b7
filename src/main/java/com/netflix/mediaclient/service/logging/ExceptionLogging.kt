/*
 * Logs a throwable to client logging as an error event carrying its class, message and stack.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType

object ExceptionLogging {
    @JvmStatic
    fun logThrowable(t: Throwable) {
        Logger.logEvent(
            ErrorOccurred(
                null as ErrorType?,
                ErrorDetails(t.javaClass.name, null, false, android.util.Log.getStackTraceString(t), arrayOf(t.message ?: ""))
            )
        )
    }
}
