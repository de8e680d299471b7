/*
 * Error logging of a component: to the local log under its tag and to its metric sink. A result
 * that carries an error is logged on its way through.
 */
package com.netflix.games.telemetry

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log

interface TelemetryLogger {
    val metricSink: MetricEmitter

    val tag: String

    fun logE(message: String) {
        Log.e(tag, message)
        metricSink.emit(tag, message)
    }

    fun <T> NetflixResult<T>.logIfError(): NetflixResult<T> = also { result ->
        result.error?.let { logE("failed: $it") }
    }
}
