/*
 * Provides a stateless singleton CompositeMetricsListener whose three callbacks ignore their
 * CaptureType argument; CorePerformanceMetricsConfiguration uses it when no listener is passed.
 */
package com.netflix.nfgsdk.internal.qoe.performance.capture

import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.api.performance.CompositeMetricsListener

/**
 * Default [CompositeMetricsListener]; its callbacks do nothing.
 **/
object LogCorePerformanceCaptureListener : LogTag("LogCorePerformanceCaptureListener"), CompositeMetricsListener {

    /**
     * Empty body, so captured metrics are dropped here.
     */
    override fun onMetricsCaptured(metrics: CaptureType) {
    }

    override fun onMetricsUpdated(metrics: CaptureType) {
    }

    override fun onMetricsReset(metrics: CaptureType) {
    }
}
