/*
 * Base of one performance capture: it has a CaptureType and an optional listener, runs between
 * start and stop, and hands out the metrics it gathered. When it stops holding data, the listener
 * hears that the metrics of its type were captured.
 */
package com.netflix.nfgsdk.internal.qoe.impl.perf.capture.base

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.api.performance.CompositeMetricsListener

abstract class PerformanceCapture(
    val captureType: CaptureType,
    private val parent: CompositeMetricsListener?,
) {
    var isRunning: Boolean = false
        private set

    open fun start() {
        isRunning = true
    }

    open fun stop() {
        isRunning = false
        if (hasData()) {
            parent?.onMetricsCaptured(captureType)
        }
    }

    /** Takes one reading of whatever this capture measures. */
    protected abstract fun captureSample()

    abstract fun hasData(): Boolean

    abstract fun getMetrics(): Map<String, SummaryStatistics>

    abstract fun reset()
}
