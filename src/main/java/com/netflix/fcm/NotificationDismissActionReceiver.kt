/*
 * Told when the player swipes away a push notification that the SDK showed: the dismissal is
 * reported to the games SDK's notifications API with the notification's data.
 */
package com.netflix.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent

class NotificationDismissActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NetflixGames.getInstance().notificationsApi.handleNotificationEvent(
            NotificationEvent.DISMISSED,
            intent.getStringExtra(PushNotificationPresenter.EXTRA_DATA) ?: "{}"
        )
    }
}
