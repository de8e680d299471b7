/*
 * Suspending wrapper that passes the logger straight to MslLogger.run with no delay.
 */
package com.netflix.mediaclient.service.msl

internal suspend fun runMslLogger(logger: MslLogger) {
    MslLogger.run(logger)
}
