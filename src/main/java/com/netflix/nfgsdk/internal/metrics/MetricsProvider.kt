/*
 * What the stats, cloud-save and profile loggers stamp each client-logging event with beside the
 * SDK type: the current game play session's id, as the achievement events take it from the
 * platform, or null before a session starts.
 */
package com.netflix.nfgsdk.internal.metrics

fun interface MetricsProvider {
    fun createMetrics(): String?
}
