/*
 * Sorts every incoming list with the invite comparator and hands the new sorted list to the
 * wrapped collector.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.SocialProfile
import kotlinx.coroutines.flow.FlowCollector

internal class SortedListCollector(private val c: FlowCollector<List<SocialProfile>>) : FlowCollector<List<SocialProfile>> {
    override suspend fun emit(value: List<SocialProfile>) {
        c.emit(value.sortedWith(SocialComparators.inviteComparator()))
    }
}
