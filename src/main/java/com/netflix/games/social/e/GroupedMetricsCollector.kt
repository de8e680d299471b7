/*
 * Turns each notification list into one downstream Unit per distinct type, so two types in a list
 * give two signals.
 */
package com.netflix.games.social.e

import com.netflix.games.social.notifications.SocialNotificationData
import kotlinx.coroutines.flow.FlowCollector

internal class GroupedMetricsCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<List<SocialNotificationData>> {
    override suspend fun emit(value: List<SocialNotificationData>) {
        value.groupBy { it.notificationType }.forEach { (_, _) ->
            downstream.emit(Unit)
        }
    }
}
