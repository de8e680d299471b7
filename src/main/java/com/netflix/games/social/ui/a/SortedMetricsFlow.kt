/*
 * Wraps a player-list flow so that each collection sorts every list through
 * SortedMetricsCollector.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortedMetricsFlow(
    private val source: Flow<List<Player>>
) : Flow<List<Player>> {
    override suspend fun collect(collector: FlowCollector<List<Player>>) {
        // Sorting runs once per collector, since every collect call starts a separate collection
        // of the source.
        source.collect(
            collector = SortedMetricsCollector(
                collector = collector
            )
        )
    }
}
