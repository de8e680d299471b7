package app.platform

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

class NetworkChangeCallback(private val socket: RealtimeSocket) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        val realtime = socket
        if (realtime.networkAvailable) return
        realtime.networkAvailable = true
        realtime.attempt.reset()

        Log.warn(
            realtime.logTag,
            availableMessage
        )
        val userAgent = realtime.userAgent
        if (userAgent.isCurrentProfileActivated) {
            val reconnect = realtime
            val reason = reconnectReason
            reconnect.handler.removeCallbacks(reconnect.timeoutRunnable)
            Log.debug(
                reconnect.logTag,
                reconnectLog
            )
            reconnect.handler.postDelayed(reconnect.timeoutRunnable, reconnect.idleTimeoutMs.toLong())
            reconnect.connect(reason, false)
        }
    }

    override fun onLost(network: Network) {
        Log.warn(socket.logTag, lostMessage)
        val realtime = socket
        realtime.networkAvailable = false
        realtime.disconnect(lostReason)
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
