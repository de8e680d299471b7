/*
 * A source of in-app popups for the SDK's notification queue (achievement unlocks, social
 * invites): it says when it has something to show, builds the popup's view under a key, and hears
 * what became of that popup.
 */
package com.netflix.nfgsdk.internal.sdknotification.handler

import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow

interface NotificationHandler {
    /** Emits whenever the source has something new to show. */
    fun achievementChanges(): Flow<Unit>

    /** Builds the popup for this showing, or null when there is nothing left to show. */
    suspend fun createNotification(context: Context, key: String): NotificationsView?

    suspend fun onNotificationShown(key: String)

    fun onNotificationTapped(context: Context, key: String)

    suspend fun onNotificationDismissed(key: String)
}
