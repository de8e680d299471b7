/*
 * Collecting wraps the downstream collector in PositiveFilterCollector. That collector casts each
 * upstream value to Number, truncates it with toInt and emits whether the result is above zero.
 * For example, 0.5 gives false and 3 gives true.
 */
package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps upstream numbers to booleans: true for a positive value, otherwise false.
 */
class UpstreamMapper(
    private val upstream: Flow<Any>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        with(upstream) {
            collect(PositiveFilterCollector(collector))
        }
    }

    class PositiveFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            val active = (value as Number).toInt() > 0
            collector.emit(active)
        }
    }
}
