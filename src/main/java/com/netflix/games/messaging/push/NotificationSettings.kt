/*
 * What the device allows notifications to do (NotificationManagerWrapper reads it from Android).
 */
package com.netflix.games.messaging.push

interface NotificationSettings {
    fun areNotificationsEnabled(): Boolean

    fun canShowBadge(): Boolean

    fun isSoundEnabled(): Boolean

    fun isRingerNotSilent(): Boolean
}
