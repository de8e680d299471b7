/*
 * Forwards each AccessMetrics value to the wrapped downstream collector unless its state is
 * NOT_READY, so those values are dropped.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only metrics whose state is not NOT_READY
 */
class MetricsFlowCollector(private val downstream: FlowCollector<AccessMetrics>) : FlowCollector<AccessMetrics> {
    override suspend fun emit(value: AccessMetrics) {
        if (value.state != AccessState.NOT_READY) {
            downstream.emit(value)
        }
    }
}
