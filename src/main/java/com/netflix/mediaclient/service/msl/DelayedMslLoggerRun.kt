/*
 * Suspends for the given milliseconds and then runs the logger through MslLogger.run; a zero or
 * negative delay returns at once.
 */
package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

internal suspend fun runMslLoggerDelayed(delayMillis: Long, logger: MslLogger) {
    delay(delayMillis)
    MslLogger.run(logger)
}
