/*
 * Carries a count, an app view, an optional handle and a description alongside the notification
 * list they came from.
 */
package com.netflix.games.social.notifications

import com.netflix.cl.model.AppView

internal data class NotificationsDataWrapper(
    val size: Int,
    val appView: AppView,
    val handle: String?,
    val description: String,
    val originalData: List<SocialNotificationData>
)
