/*
 * Activity that handles taps on notifications. A NOTIFICATION_CLICKED intent is reported to the
 * games SDK's notifications API as an acknowledgement, and then the app's own launch activity is
 * started with the notification payload attached.
 */
package com.netflix.fcm

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

/**
 * Handles the click event of a notification.
 */
internal class NotificationActionReceiver : AppCompatActivity() {
    companion object {
        private const val Tag = "nf_NotificationActionReceiver"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val action = intent.action
        val dataJson = intent.getStringExtra("com.netflix.fcm.EXTRA_DATA")

        when (action) {
            "com.netflix.fcm.NOTIFICATION_CLICKED" -> {
                // A missing EXTRA_DATA extra is sent as an empty JSON object, so the handler never
                // receives null.
                NetflixGames.getInstance().notificationsApi.handleNotificationEvent(
                    NotificationEvent.ACKNOWLEDGED,
                    dataJson ?: "{}"
                )

                Log.info(Tag, "Notification clicked: $dataJson")
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, and then nothing is started. SINGLE_TOP reuses the launcher activity
                // if it is already on top instead of creating another instance.
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    putExtra("notification_data", dataJson)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                launchIntent?.let { startActivity(it) }
            }

            else -> {
                // Other actions are only logged: no event is sent and no activity is started.
                Log.warn(Tag, "Unknown action received: $action")
            }
        }
        finish()
    }
}
