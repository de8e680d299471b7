/*
 * The realtime session's user listener: a login or a changed profile (re)connects the session that
 * bind named; a logout closes it and keeps it closed.
 */
package app.platform

import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent

class AnimatedSheetContent : SimpleUserStatusListener() {
    override fun onLogin() {
        socket?.connect("login", false)
    }

    override fun onProfileChange(success: Boolean) {
        if (success) {
            socket?.run {
                disconnect("profile change")
                connect("profile change", false)
            }
        }
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        socket?.disconnect("logout", isReady = false)
    }

    companion object {
        @Volatile
        private var socket: RealtimeSocket? = null

        fun bind(realtimeSocket: RealtimeSocket) {
            socket = realtimeSocket
        }
    }
}
