/*
 * The social notifications that SocialNotificationPlugin shows, read from the repository's pending
 * events: a stored player whose notification state asks for an incoming-invite or an
 * accepted-invite notice. Marking them seen stores each such entry with the state that its notice
 * leads to.
 */
package com.netflix.games.social.e

import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.toSocialPlayer
import com.netflix.games.social.events.SocialEvent
import com.netflix.games.social.notifications.SocialNotificationData
import com.netflix.games.social.notifications.SocialNotificationType
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun SocialRepo.observeNotifications(): Flow<List<SocialNotificationData>> =
    pendingEventsFlow().map { it.toNotifications() }

internal suspend fun SocialRepo.getNotifications(): List<SocialNotificationData> =
    getPendingEvents().toNotifications()

internal suspend fun SocialRepo.markAsSeen(items: List<SocialNotificationData>) {
    val seen = items.associate { it.socialPlayer.id to it.notificationType }
    saveEvents(
        getPendingEvents().mapNotNull { entry ->
            seen[entry.ucid]?.let { entry.copy(notificationState = entry.notificationState.onNotified(it)) }
        },
    )
}

private fun List<SocialEvent>.toNotifications(): List<SocialNotificationData> =
    mapNotNull { entry ->
        when (entry.notificationState) {
            SocialNotificationState.NOTIFY_ON_INCOMING_INVITE -> SocialNotificationType.INCOMING_INVITE
            SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED -> SocialNotificationType.OUTGOING_INVITE_ACCEPTED
            else -> null
        }?.let { SocialNotificationData(entry.toSocialPlayer(), it) }
    }
