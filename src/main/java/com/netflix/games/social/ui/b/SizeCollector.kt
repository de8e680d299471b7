/*
 * Forwards only the size of each player list to the downstream collector, one Int per list. An
 * empty list gives 0.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits the size of each received list of [SocialPlayer].
 */
class SizeCollector(val downstream: FlowCollector<Int>) : FlowCollector<List<SocialPlayer>> {
    override suspend fun emit(value: List<SocialPlayer>) = downstream.emit(value.size)
}
