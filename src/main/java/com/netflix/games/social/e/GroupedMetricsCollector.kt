/*
 * Turns each notification list into one downstream Unit per distinct type, so two types in a list
 * give two signals.
 */
package com.netflix.games.social.e

import kotlinx.coroutines.flow.FlowCollector

class GroupedMetricsCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<List<SocialNotification>> {
    override suspend fun emit(value: List<SocialNotification>) {
        value.groupBy { it.type }.forEach { (_, _) ->
            downstream.emit(Unit)
        }
    }
}
