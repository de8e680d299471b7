/*
 * Wraps an upstream flow so that every collection passes values through MetricsFilterCollector
 * before the given collector sees them.
 */
package com.netflix.games.social.e

import com.netflix.games.social.notifications.SocialNotificationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MetricsFilterFlow(private val upstream: Flow<List<SocialNotificationData>>) : Flow<List<SocialNotificationData>> {
    override suspend fun collect(collector: FlowCollector<List<SocialNotificationData>>) {
        upstream.collect(MetricsFilterCollector(collector))
    }
}
