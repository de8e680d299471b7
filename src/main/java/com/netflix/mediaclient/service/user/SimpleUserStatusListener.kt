/*
 * A UserStatusListener that ignores every event; listeners override only the ones they need.
 */
package com.netflix.mediaclient.service.user

open class SimpleUserStatusListener : UserStatusListener {
    override fun onProfileChange(success: Boolean) {}

    override fun onLogout(reason: UserAgent.LogoutReason) {}

    override fun onLogin() {}
}
