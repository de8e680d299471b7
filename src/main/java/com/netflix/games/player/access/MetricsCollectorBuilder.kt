/*
 * Stores checkValid() in isValid first, then attaches a newly created metrics collector to the
 * flow owner.
 */
package com.netflix.games.player.access

internal fun AccessServiceImpl.buildMetricsCollector() {
    isValid = checkValid()
    metricsFlowOwner()
        .attachCollector(createMetricsCollector())
}
