/*
 * Keeps the last push token that the game registered (NotificationsStore).
 */
package com.netflix.games.messaging.push

interface TokenStore {
    fun readNotificationToken(): String?

    fun writeNotificationToken(notificationToken: String)
}
