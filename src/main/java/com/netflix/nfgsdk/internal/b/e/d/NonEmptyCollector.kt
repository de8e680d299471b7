/*
 * Wraps a collector and forwards only non-empty lists, dropping empty emissions silently.
 */
package com.netflix.nfgsdk.internal.b.e.d

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyCollector<T : Any>(
    private val downstream: FlowCollector<List<T>>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
