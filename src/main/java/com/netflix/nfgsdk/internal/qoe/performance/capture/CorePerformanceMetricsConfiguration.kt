package com.netflix.nfgsdk.internal.qoe.performance.capture

import com.netflix.cl.model.AppView
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.api.performance.CompositeMetricsListener

/**
 * Configuration for capturing core performance metrics.
 **/
data class CorePerformanceMetricsConfiguration(
    val captureType: CaptureType,
    val exclusions: List<AppView>,
    val intervalMs: Long,
    val listener: CompositeMetricsListener = LogCorePerformanceCaptureListener
)
