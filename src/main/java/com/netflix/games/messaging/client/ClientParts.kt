/*
 * What NotificationsClientImpl is built from besides the token store: the registrar that sends a
 * token to the server, the processor of notification events, and whether notifications are on.
 */
package com.netflix.games.messaging.client

import com.netflix.games.NetflixResult
import com.netflix.games.messaging.notifications.NotificationEvent

fun interface TokenRegistrar {
    suspend fun register(pushToken: String, isActive: Boolean, isPending: Boolean)
}

interface EventProcessor {
    suspend fun process(event: NotificationEvent, json: String): NetflixResult<Unit>
}

fun interface ClientFlags {
    fun enabled(): Boolean

    val isEnabled: Boolean get() = enabled()
}
