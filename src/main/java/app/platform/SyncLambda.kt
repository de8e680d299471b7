/*
 * Carries out one socket connection attempt. It fetches a session token, turns it into an auth
 * message and opens the socket with the given refresh flag. A null token ends the attempt quietly.
 * Any exception marks the attempt FAILED and schedules a retry after a backoff delay, but only
 * while the backoff policy's window allows.
 */
package app.platform

import com.netflix.mediaclient.Log
import kotlin.Pair

internal class SyncLambda(
    private val socket: RealtimeSocket,
    private val forceRefresh: Boolean
) {

    suspend fun run() {
        try {
            val auth: Pair<String, String>? = socket.fetchSessionToken()
            // A missing token ends the run without marking failure or scheduling a retry.
            if (auth == null) {
                return
            }
            val authMessage: String = RealtimeSocket.buildAuthMessage(auth)
            socket.openSocket(forceRefresh, authMessage)
            return
        } catch (e: Exception) {
            Log.log(socket.logTag, prefixMessage + e)
            // FAILED is set before the window check, so the attempt reads as failed even when no
            // retry is scheduled.
            socket.attempt.state = AttemptState.FAILED
            if (!socket.backoffPolicy.isWithinWindow()) {
                Log.log(socket.logTag, noBackoffMessage)
                return
            }
            // The logged count is the configured maximum of retries, not how many attempts have
            // run.
            val delayMs: Long = socket.backoffPolicy.nextDelay()
            Log.log(socket.logTag, retryPrefix + socket.maxRetries + retryMid + delayMs + retrySuffix)
            socket.scheduleRetry(delayMs)
            return
        }
    }

    companion object {
        private lateinit var retryPrefix: String
        private lateinit var retryMid: String
        private lateinit var prefixMessage: String
        private lateinit var retrySuffix: String
        private lateinit var noBackoffMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(dummy: Boolean) {
            if (dummy) {
                initStrings(false)
            }
            retryPrefix = StringDecoder.decode("")
            retryMid = StringDecoder.decode("")
            prefixMessage = StringDecoder.decode("")
            retrySuffix = StringDecoder.decode("")
            noBackoffMessage = StringDecoder.decode("")
        }
    }
}
