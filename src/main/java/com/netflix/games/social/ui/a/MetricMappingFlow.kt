/*
 * Wraps a player-list flow so that every collector receives sections instead of lists.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MetricMappingFlow(
    private val source: Flow<List<Player>>
) : Flow<com.netflix.games.social.ui.components.section.Section> {
    override suspend fun collect(collector: FlowCollector<com.netflix.games.social.ui.components.section.Section>) {
        // No work happens until collect is called; each collector gets its own
        // MetricMappingCollector over a separate collection of the source.
        source.collect(
            collector = MetricMappingCollector(
                collector = collector
            )
        )
    }
}
