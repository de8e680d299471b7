/*
 * A cold Int flow: each collect call starts collecting the source anew and passes every list
 * through an AvailableCountCollector.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that collects a flow of [List] of [SocialPlayer] and emits the count of available players in each list.
 */
class AvailableCountFlow(val source: Flow<List<SocialPlayer>>) : Flow<Int> {
    /**
     * Emissions and completion follow the source exactly, because this call returns only when the
     * source collection ends.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(AvailableCountCollector(collector))
}
