/*
 * A flow wrapper that collects its source through a ComparatorSortedCollector, so each list is
 * re-sorted by the same FriendComparator supplied at construction.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.SocialProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComparatorSortedFlow(
    private val f: Flow<List<SocialProfile>>,
    private val s: FriendComparator
) : Flow<List<SocialProfile>> {
    override suspend fun collect(collector: FlowCollector<List<SocialProfile>>) {
        f.collect(ComparatorSortedCollector(collector, s))
    }
}
