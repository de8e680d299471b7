/*
 * Whether this app may post notifications now.
 */
package com.netflix.games.messaging.push

fun interface NotificationPermissionProvider {
    fun hasPermission(): Boolean
}
