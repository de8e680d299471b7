/*
 * Sits between the repository stream and the grouping collector in MetricsFilterFlow, passing each
 * kept list on unchanged.
 */
package com.netflix.games.social.e

import com.netflix.games.social.notifications.SocialNotificationData
import kotlinx.coroutines.flow.FlowCollector

internal class MetricsFilterCollector(
    private val downstream: FlowCollector<List<SocialNotificationData>>
) : FlowCollector<List<SocialNotificationData>> {
    override suspend fun emit(value: List<SocialNotificationData>) {
        // Only non-empty lists are passed on
        if (value.isNotEmpty()) downstream.emit(value)
    }
}
