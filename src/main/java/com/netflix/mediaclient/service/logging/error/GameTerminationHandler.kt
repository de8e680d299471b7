/*
 * Told of each uncaught exception before the handler that was installed before it.
 */
package com.netflix.mediaclient.service.logging.error

interface GameTerminationHandler {
    fun onUncaughtException(thread: Thread, e: Throwable, handler: Thread.UncaughtExceptionHandler)
}
