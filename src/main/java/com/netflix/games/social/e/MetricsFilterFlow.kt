/*
 * Wraps an upstream flow so that every collection passes values through MetricsFilterCollector
 * before the given collector sees them.
 */
package com.netflix.games.social.e

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MetricsFilterFlow(private val upstream: Flow<List<SocialNotification>>) : Flow<List<SocialNotification>> {
    override suspend fun collect(collector: FlowCollector<List<SocialNotification>>) {
        upstream.collect(MetricsFilterCollector(collector))
    }
}
