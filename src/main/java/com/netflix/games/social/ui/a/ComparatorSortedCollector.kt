/*
 * Forwards each emitted list to the wrapped collector as a new list sorted by the given
 * FriendComparator.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.SocialProfile
import kotlinx.coroutines.flow.FlowCollector

internal class ComparatorSortedCollector(
    private val c: FlowCollector<List<SocialProfile>>,
    private val s: FriendComparator
) : FlowCollector<List<SocialProfile>> {
    override suspend fun emit(value: List<SocialProfile>) {
        c.emit(value.sortedWith(s))
    }
}
