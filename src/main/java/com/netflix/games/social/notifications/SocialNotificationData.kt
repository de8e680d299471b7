/*
 * Pairs a social player with the kind of event to notify about.
 */
package com.netflix.games.social.notifications

import com.netflix.games.social.ui.models.SocialPlayer

internal data class SocialNotificationData(
    val socialPlayer: SocialPlayer,
    val notificationType: SocialNotificationType
)
