/*
 * A flow wrapper that collects its source through a SortedListCollector, so every list arrives in
 * invite order.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.SocialProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortedListFlow(private val f: Flow<List<SocialProfile>>) : Flow<List<SocialProfile>> {
    override suspend fun collect(collector: FlowCollector<List<SocialProfile>>) {
        f.collect(SortedListCollector(collector))
    }
}
