/*
 * Shows a push message that NgpMessagingService received as a system notification: its "title" and
 * "text" on the SDK's notification channel. A tap opens NotificationActionReceiver
 * (com.netflix.fcm.NOTIFICATION_CLICKED), a swipe tells NotificationDismissActionReceiver; both get
 * the message's data as JSON in com.netflix.fcm.EXTRA_DATA.
 */
package com.netflix.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.netflix.nfgsdk.R
import org.json.JSONObject

/**
 * Each call builds and posts one notification; the presenter keeps no state besides the context.
 */
internal class PushNotificationPresenter(private val context: Context) {
    fun present(data: Map<String, String>) {
        val json = JSONObject(data).toString()
        // Without a NotificationManager the message is dropped silently.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // On later calls the system keeps the existing channel and its importance, updating only
        // its name.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.messaging_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
        // The id comes from the JSON, so a second message with the same data replaces the first
        // notification instead of adding another.
        val id = json.hashCode()
        // FLAG_UPDATE_CURRENT puts the new extras on an existing pending intent with the same
        // request code. FLAG_IMMUTABLE sets the mutability that newer Android versions require.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val click = Intent("com.netflix.fcm.NOTIFICATION_CLICKED").setPackage(context.packageName).putExtra(EXTRA_DATA, json)
        // An explicit class name, so only the dismiss receiver gets the swipe.
        val dismiss = Intent().setClassName(context, "com.netflix.fcm.NotificationDismissActionReceiver").putExtra(EXTRA_DATA, json)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo_netflix_games)
            .setContentTitle(data["title"])
            .setContentText(data["text"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, click, flags))
            .setDeleteIntent(PendingIntent.getBroadcast(context, id, dismiss, flags))
            .build()
        // setAutoCancel removes the notification when it is tapped; a swipe fires the delete
        // intent instead.
        manager.notify(id, notification)
    }

    companion object {
        /**
         * NotificationDismissActionReceiver reads this extra and falls back to "{}" when it is
         * missing.
         */
        const val EXTRA_DATA = "com.netflix.fcm.EXTRA_DATA"
        private const val CHANNEL_ID = "netflix_games_messaging"
    }
}
