/*
 * Wraps a Boolean flow so that each collection of it passes only true values on, through
 * VisibilityFilterCollector.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisibilityFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            VisibilityFilterCollector(
                processor = collector,
            ),
        )
    }
}
