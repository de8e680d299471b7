/*
 * Lets a metrics flow collector recover from a failure by logging it and emitting a SHOW_ERROR
 * metric rather than rethrowing.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CodedStatus

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Recover from an error in flow
 *
 * Log error, and emit metrics value of SHOW_ERROR
 */
suspend fun FlowCollector<AccessMetrics>.handleError(e: Throwable) {
    // A timeout maps to INIT_SERVICE_TIMEOUT; every other throwable, including other
    // cancellations, maps to INTERNAL_ERROR.
    if (e is TimeoutCancellationException) {
        Log.error("nf_AccessServiceImpl", e, "RequestPlayerAccess: Timed out waiting for check access result after 100000 ms ")
        val metrics = AccessMetrics(AccessState.SHOW_ERROR, CodedStatus(StatusCode.INIT_SERVICE_TIMEOUT))
        // Emitted on this same collector, so downstream receives the error as an ordinary metrics
        // value.
        emit(metrics)
    } else {
        Log.error("nf_AccessServiceImpl", e, "Unexpected exception waiting for first checkAccessResult in requestPlayerAccess")
        val metrics = AccessMetrics(AccessState.SHOW_ERROR, CodedStatus(StatusCode.INTERNAL_ERROR))
        emit(metrics)
    }
}
