/*
 * Int overload of the delayed run; the delay is widened to Long before suspending, then
 * MslLogger.run executes.
 */
package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

internal suspend fun runMslLoggerDelayed(delayMillis: Int, logger: MslLogger) {
    delay(delayMillis.toLong())
    MslLogger.run(logger)
}
