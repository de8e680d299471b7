/*
 * One source's place in SdkNotificationManager's queue: the manager collects observe() and, for
 * each showing, builds the view, reports the popup shown (awaitAction), a tap (markDismissed) and
 * its end (awaitEnd) to the source under that showing's id.
 */
package com.netflix.nfgsdk.internal.sdknotification.entry

import android.app.Activity
import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.handler.NotificationHandler
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow

class NotificationEntry(private val handler: NotificationHandler) {
    fun observe(): Flow<Unit> = handler.achievementChanges()

    suspend fun createView(context: Context, id: String): NotificationsView? =
        handler.createNotification(context, id)

    suspend fun awaitAction(id: String) = handler.onNotificationShown(id)

    fun markDismissed(activity: Activity, id: String) = handler.onNotificationTapped(activity, id)

    /** The popup has had its time on screen: the showing ends. */
    suspend fun awaitEnd(id: String) = handler.onNotificationDismissed(id)
}
