/*
 * Wraps a source flow so each collect call re-collects it through MetricsFlowCollector, hiding
 * NOT_READY metrics.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MetricsFlow(
    private val source: Flow<AccessMetrics>
) : Flow<AccessMetrics> {
    override suspend fun collect(collector: FlowCollector<AccessMetrics>) {
        source.collect(MetricsFlowCollector(collector))
    }
}
