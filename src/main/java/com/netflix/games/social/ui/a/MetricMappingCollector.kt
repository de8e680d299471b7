/*
 * Turns each emitted player list into one BlockedPlayer section whose children are player rows in
 * the same order, and forwards it to the wrapped collector.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.Player
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class MetricMappingCollector(
    private val collector: FlowCollector<com.netflix.games.social.ui.components.section.Section>
) : FlowCollector<List<Player>> {

    override suspend fun emit(value: List<Player>) {

        val metric =
            com.netflix.games.social.ui.components.section.SectionType.BlockedPlayer

        // One section is emitted per incoming list, so an empty list still yields a section with
        // no children.
        collector.emit(
            com.netflix.games.social.ui.components.section.Section(
                metric = metric,
                children = value.map { snapshot ->
                    com.netflix.games.social.ui.models.PlayerListItem.PlayerRow(
                        snapshot = snapshot,
                    )
                }.toImmutableList()
            )
        )
    }
}
