/*
 * Whether the SDK's own popup queue is on (NotificationFeatureFlag): achievements then show their
 * unlock popups through it, and GameFeaturesAgent starts it.
 */
package com.netflix.nfgsdk.internal.sdknotification

object SdkNotifications {
    fun isActive(): Boolean = NotificationFeatureFlag.isEnabled()
}

typealias SdkNotificationConfig = NotificationFeatureFlag
