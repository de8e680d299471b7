/*
 * Processes the notification events that the game reports: each becomes a CL event through the
 * client (NotificationsServiceImpl.notifyMessagingEvent), and a failure is logged.
 */
package com.netflix.games.messaging.push

import com.netflix.games.NetflixResult
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.client.EventProcessor
import com.netflix.games.messaging.notifications.NotificationEvent

class NotificationMetrics(
    private val client: NotificationsClient,
    override val logger: Logger,
    override val tag: String = "NotificationMetrics",
) : EventProcessor, Loggable {
    override suspend fun process(event: NotificationEvent, json: String): NetflixResult<Unit> =
        client.notifyMessagingEvent(event, json).toNetflixResult().logFailure()
}
