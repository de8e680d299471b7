/*
 * Sits between the repository stream and the grouping collector in MetricsFilterFlow, passing each
 * kept list on unchanged.
 */
package com.netflix.games.social.e

import kotlinx.coroutines.flow.FlowCollector

internal class MetricsFilterCollector(
    private val downstream: FlowCollector<List<SocialNotification>>
) : FlowCollector<List<SocialNotification>> {
    override suspend fun emit(value: List<SocialNotification>) {
        // Only non-empty lists are passed on
        if (value.isNotEmpty()) downstream.emit(value)
    }
}
