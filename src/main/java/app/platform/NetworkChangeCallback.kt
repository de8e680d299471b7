/*
 * Reacts to network changes for a RealtimeSocket. When a network becomes available, it clears the
 * attempt's backoff and reconnects if the current profile is activated. When the network is lost,
 * it marks it unavailable and disconnects.
 */
package app.platform

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

class NetworkChangeCallback(private val socket: RealtimeSocket) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Repeated onAvailable calls while the network is already marked available do nothing.
        if (socket.networkAvailable) return
        socket.networkAvailable = true
        // Clears the delay and ready flag so the reconnect does not wait on the previous backoff.
        socket.attempt.reset()

        Log.warn(
            socket.logTag,
            availableMessage
        )
        val userAgent = socket.userAgent
        if (userAgent.isCurrentProfileActivated) {
            // Removing before posting leaves a single pending timeoutRunnable, restarted to a full
            // idleTimeoutMs.
            socket.handler.removeCallbacks(socket.timeoutRunnable)
            Log.debug(
                socket.logTag,
                reconnectLog
            )
            socket.handler.postDelayed(socket.timeoutRunnable, socket.idleTimeoutMs)
            // Without an activated profile the flag is still set, but no connection is attempted.
            socket.connect(reconnectReason, false)
        }
    }

    override fun onLost(network: Network) {
        Log.warn(socket.logTag, lostMessage)
        socket.networkAvailable = false
        socket.disconnect(lostReason)
    }

    companion object {
        private lateinit var networkMessage: String
        private lateinit var lostMessage: String
        private lateinit var availableMessage: String
        private lateinit var lostReason: String
        private lateinit var reconnectLog: String
        private lateinit var reconnectReason: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            lostMessage = NetflixPlatformAgent.decode("")
            reconnectReason = NetflixPlatformAgent.decode("")
            availableMessage = NetflixPlatformAgent.decode("")
            networkMessage = NetflixPlatformAgent.decode("")
            lostReason = NetflixPlatformAgent.decode("")
            reconnectLog = NetflixPlatformAgent.decode("")
        }
    }
}
