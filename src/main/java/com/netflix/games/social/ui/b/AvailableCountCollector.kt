/*
 * Maps each player list to the number of players whose presence equals Available, then forwards
 * that count downstream. An empty list forwards 0.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.models.PlayerStatus
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits how many players of each received list have the [PlayerStatus.Available] status.
 */
class AvailableCountCollector(val downstream: FlowCollector<Int>) : FlowCollector<List<SocialPlayer>> {
    /**
     * The count runs once per emitted list, so one Int is emitted downstream for each list.
     */
    override suspend fun emit(value: List<SocialPlayer>) =
        downstream.emit(value.count { it.status == PlayerStatus.Available })
}
