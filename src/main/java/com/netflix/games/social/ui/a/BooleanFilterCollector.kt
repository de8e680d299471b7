/*
 * BooleanFilterFlow wraps the downstream collector in this class. Each true value is dropped
 * without suspending and never reaches downstream.
 */
package com.netflix.games.social.ui.a

import kotlinx.coroutines.flow.FlowCollector

// Forwards only `false` values to the downstream collector.
internal class BooleanFilterCollector(val downstream: FlowCollector<Boolean>): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            downstream.emit(value)
        }
    }
}
