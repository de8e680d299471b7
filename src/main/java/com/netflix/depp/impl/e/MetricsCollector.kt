/*
 * Passes a value from the metric flow to the callback only when it equals this collector's own
 * key.
 */
package com.netflix.depp.impl.e

import kotlinx.coroutines.flow.FlowCollector

internal class MetricsCollector<T : Any>(
    private val key: T,
    private val callback: (T) -> Unit
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (key == value) {
            callback(key)
        }
    }
}
