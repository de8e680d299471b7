/*
 * Takes a push token with the notification permission and the login state, and brings the
 * server's registration in line with them (NotificationRegistrar).
 */
package com.netflix.games.messaging.push

interface TokenRegistrar {
    suspend fun registerToken(token: String, permission: Boolean, isLoggedIn: Boolean)
}
