/*
 * A cold Int flow: each collect call collects the source again and forwards each list's size
 * through a SizeCollector.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that collects a flow of [List] of [SocialPlayer] and emits the size of each list.
 */
class SizeFlow(val source: Flow<List<SocialPlayer>>) : Flow<Int> {
    /**
     * One size is emitted per source list, and collection ends when the source ends.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(SizeCollector(collector))
}
