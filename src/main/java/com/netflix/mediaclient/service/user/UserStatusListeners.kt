/*
 * A UserStatusListener that runs one action on every status change: login, logout and profile
 * change alike.
 */
package com.netflix.mediaclient.service.user

fun UserStatusListener(onStatusChanged: () -> Unit): UserStatusListener =
    object : UserStatusListener {
        override fun onProfileChange(success: Boolean) = onStatusChanged()

        override fun onLogout(reason: UserAgent.LogoutReason) = onStatusChanged()

        override fun onLogin() = onStatusChanged()
    }
