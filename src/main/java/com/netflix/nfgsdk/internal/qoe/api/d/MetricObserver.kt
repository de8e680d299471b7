/*
 * Hears when a tracked metric becomes active, inactive or is refreshed.
 */
package com.netflix.nfgsdk.internal.qoe.api.d

interface MetricObserver {
    fun onActivated(metric: MetricDefinition)

    fun onDeactivated(metric: MetricDefinition)

    fun onRefreshed(metric: MetricDefinition)
}
