/*
 * Forwards only true values to the wrapped collector, so false updates are dropped.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.FlowCollector

class VisibilityFilterCollector(
    private val processor: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            processor.emit(value)
        }
    }
}
