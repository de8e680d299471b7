/*
 * A local notification that the game scheduled, as LocalNotificationScheduled logs it: when it
 * triggers (the "duration" of its data) and where it leads (its "payload"), read by
 * LocalNotificationInfo.
 */
package com.netflix.nfgsdk.internal.notifications

import org.json.JSONObject
import pushnotify.LocalNotificationInfo

class NotificationScheduledData(jsonData: String) {
    private val info = LocalNotificationInfo(jsonData)

    fun timeTrigger(): Long = info.duration

    fun destination(): JSONObject? = info.payload
}
