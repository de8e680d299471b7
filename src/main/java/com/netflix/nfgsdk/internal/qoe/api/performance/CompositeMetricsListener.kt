/*
 * Hears what a performance capture of a given CaptureType does with its metrics: captured,
 * updated or reset.
 */
package com.netflix.nfgsdk.internal.qoe.api.performance

interface CompositeMetricsListener {
    fun onMetricsCaptured(metrics: CaptureType)

    fun onMetricsUpdated(metrics: CaptureType)

    fun onMetricsReset(metrics: CaptureType)
}
