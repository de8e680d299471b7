/*
 * Ties the realtime socket to app visibility. When every activity stops, the socket is
 * disconnected unless some listener still reports activity. When the first activity starts, the
 * attempt is reset. A reconnect then follows only for an activated profile whose attempt is not
 * terminal, with an idle timeout scheduled first.
 */
package app.platform

import app.lifecycle.ActivityObserver
import app.lifecycle.VisibilityListener
import com.netflix.mediaclient.Log

/** The app's visibility drives the realtime session; the session registers it as its ConnectivityListener. */
class SessionCallback(private val socket: RealtimeSocket) : VisibilityListener {

    override fun onAllActivitiesStopped(host: ActivityObserver?) {
        Log.log(socket.logTag, visibleMessage)

        // A listener that is still active keeps the connection open while the app is in the
        // background.
        if (socket.listener.anyActive()) {
            Log.log(socket.logTag, activeWarning)
            return
        }

        Log.log(socket.logTag, hiddenMessage)
        socket.disconnect(disconnectReason)
    }

    override fun onFirstActivityStarted(host: ActivityObserver?) {
        // Resets before the checks, so the attempt is reset even when no reconnect follows.
        socket.attempt.reset()

        if (!socket.userAgent.isCurrentProfileActivated) {
            Log.log(socket.logTag, inactiveMessage)
            return
        }

        if (socket.attempt.isTerminal) {
            Log.log(socket.logTag, terminalMessage)
            return
        }

        Log.log(socket.logTag, timeoutMessage)
        val token: String = reconnectToken
        // The old timeout is removed before posting a new one, so repeated foregrounding leaves at
        // most one pending timeout.
        socket.handler.removeCallbacks(socket.timeoutRunnable)
        Log.log(socket.logTag, scheduleMessage)
        socket.handler.postDelayed(socket.timeoutRunnable, socket.idleTimeoutMs)
        // Reconnects with the token assigned in initStrings and a false flag.
        socket.connect(token, false)
    }

    companion object {
        private lateinit var scheduleMessage: String
        private lateinit var visibleMessage: String
        private lateinit var hiddenMessage: String
        private lateinit var inactiveMessage: String
        private lateinit var terminalMessage: String
        private lateinit var timeoutMessage: String
        private lateinit var activeWarning: String
        private lateinit var disconnectReason: String
        private lateinit var reconnectToken: String

        init { initStrings(false) }

        fun initStrings(dummy: Boolean) {

            if (dummy) {
                initStrings(false)
            }

            scheduleMessage = StringDecoder.decode("")
            visibleMessage = StringDecoder.decode("")
            hiddenMessage = StringDecoder.decode("")
            inactiveMessage = StringDecoder.decode("")
            terminalMessage = StringDecoder.decode("")
            timeoutMessage = StringDecoder.decode("")
            activeWarning = StringDecoder.decode("")
            disconnectReason = StringDecoder.decode("")
            reconnectToken = StringDecoder.decode("")
        }
    }
}

/**
 * Lets code refer to SessionCallback under the name ConnectivityListener.
 */
typealias ConnectivityListener = SessionCallback
