/*
 * Each list it receives is sorted with SuggestedFriendsSorting's comparator and emitted to the
 * wrapped collector; sortedWith leaves the input list unchanged.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

internal class SortedMetricsCollector(
    private val flow: FlowCollector<List<SocialPlayer>>
) : FlowCollector<List<SocialPlayer>> {
    override suspend fun emit(value: List<SocialPlayer>) {
        val sortedList = value.sortedWith(SuggestedFriendsSorting.comparator())
        flow.emit(sortedList)
    }
}
