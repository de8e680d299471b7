/*
 * Callbacks an implementer receives for messaging: a push device token, a deep link URL flagged by
 * whether the game handled it, and typed events carrying JSON text.
 */
package com.netflix.android.api.msg

interface NetflixMessaging {
  fun onPushToken(pushDeviceToken: String)

  fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean)

  fun onMessagingEvent(eventType: MessagingEventType, jsonData: String)

  enum class MessagingEventType {
    PushNotificationReceived,
    PushNotificationPresented,
    PushNotificationAcknowledged,
    PushNotificationDismissed,
    PushNotificationIgnored,
    LocalNotificationScheduled
  }
}
