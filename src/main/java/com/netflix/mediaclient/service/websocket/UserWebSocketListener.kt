/*
 * Closes one shared WebSocket proxy when the user logs out or the account becomes invalid, and
 * refreshes it after a successful profile change, reacting to user agent callbacks.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.service.user.SimpleUserAgentListener
import com.netflix.mediaclient.service.user.UserAgent

class UserWebSocketListener : SimpleUserAgentListener() {

    companion object : TaggedLogger("nf_websocket_user") {
        /**
         * Held in the companion, so every listener instance acts on the same proxy; it stays null
         * until registered.
         */
        private var webSocketProxy: WebSocketProxy? = null

        /**
         * Registers the proxy that is closed on logout or account invalidation and refreshed on profile change.
         */
        fun registerWebSocketProxy(websocket: WebSocketProxy?)  {
            // Replaces any earlier proxy; passing null makes later closes only log a warning and
            // skips refreshes.
            webSocketProxy = websocket
        }
    }

    private fun closeWebSocketProxy() {
        // Copied to a local so the null check and close act on the same reference.
        val proxy = webSocketProxy
        if (proxy != null) {
            proxy.close()
            return
        }
        Log.w(logTag, "onUserAccountDeactivated:: websocketProxy is null?")
    }

    override fun onLogout(reason: UserAgent.LogoutReason?) {
        Log.d(logTag, " handleAccountInvalid onLogout $reason")
        closeWebSocketProxy()
    }

    override fun onAccountInvalid() {
        Log.d(logTag, " handleAccountInvalid onAccountInvalid ")
        closeWebSocketProxy()
    }

    override fun onProfileChange(status: Boolean) {
        Log.d(logTag, "onProfileSelectionResultStatus $status")
        // Refresh only after a successful profile selection
        if (status) {
            webSocketProxy?.refresh()
        }
    }
}
