/*
 * The SDK's global error logger: an uncaught exception is logged to client logging as an error
 * event (class, message and stack), then goes on to the handler that was there before, if any.
 */
package com.netflix.mediaclient.service.logging.error

import android.content.Context
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.logging.ExceptionLogging

class DefaultErrorLogger(
    private val context: Context,
    private val lifecycle: AppLifecycle
) : UncaughtExceptionReporter {
    override fun reportException(thread: Thread, ex: Throwable, existingHandler: Thread.UncaughtExceptionHandler?) {
        // Logging must not take the place of the crash on its way to the handler before it.
        runCatching { ExceptionLogging.logThrowable(ex) }
        existingHandler?.uncaughtException(thread, ex)
    }
}
