/*
 * Receives Firebase messaging callbacks for the default Firebase app. New tokens are only logged.
 * Incoming messages are logged and, when they carry a data payload, shown as a notification
 * (PushNotificationPresenter).
 */
package com.netflix.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netflix.mediaclient.Log

class NgpMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.log("NgpMessagingService", "Default Firebase app onNewToken received")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val rawNotification = remoteMessage.notification
        val rawData = remoteMessage.data
        Log.log("NgpMessagingService", "OnMessageReceived: Notification=$rawNotification Data=$rawData")

        // Messages with an empty data map, such as notification-only ones, stop here after
        // logging.
        if (remoteMessage.data.isEmpty()) {
            return
        }

        PushNotificationPresenter(this).present(remoteMessage.data)
    }
}
