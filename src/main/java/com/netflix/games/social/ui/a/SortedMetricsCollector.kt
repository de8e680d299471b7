/*
 * Re-emits each player list sorted into PlayerComparators' detail order before passing it
 * downstream.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.Player
import kotlinx.coroutines.flow.FlowCollector

internal class SortedMetricsCollector(
    private val collector: FlowCollector<List<Player>>
) : FlowCollector<List<Player>> {

    override suspend fun emit(value: List<Player>) {
        // sortedWith returns a new stable-sorted list, so players that compare equal keep their
        // incoming order.
        val sortedValue = value.sortedWith(
            comparator = PlayerComparators.detailComparator()
        )
        collector.emit(sortedValue)
    }
}
