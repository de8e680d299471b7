/*
 * Watches a WebSocket's liveness with a coroutine loop that wakes every checkIntervalMs and
 * compares the clock with lastPingTime, which callers refresh through updatePingTime. Once the gap
 * reaches pingIntervalMs it sends an echo ping on the socket given to setWebSocket. Past
 * reconnectTimeoutMs it invokes onReconnect and restarts the timer.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.GameClock
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.WebSocket

class PingMonitor(
    private val pingIntervalMs: Long = 30000L,
    private val checkIntervalMs: Long = pingIntervalMs / 3,
    private val reconnectTimeoutMs: Long = 300000L,
    val pingDelayMs: Long = 5000L,
    private val onReconnect: () -> Unit,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    private val logTag = "nf_websocket_ping"
    private val pingMessage = "ECHO ping"

    private val pingRunning = AtomicBoolean(false)
    private var lastPingTime = 0L
    private var webSocket: WebSocket? = null
    private var pingJob: Job? = null

    fun setWebSocket(socket: WebSocket?) {
        webSocket = socket
    }

    fun updatePingTime() {
        lastPingTime = GameClock.delegate.now()
    }

    fun startPingMonitoring() {
        // Reset
        pingJob?.cancel()
        pingJob = null
        pingRunning.set(false)
        Log.d(logTag, "Ping monitoring stopped")

        if (!pingRunning.compareAndSet(false, true)) {
            Log.d(logTag, "Ping monitoring already running, skipping start")
            return
        }
        Log.d(logTag, "Starting ping monitoring system...")

        lastPingTime = GameClock.delegate.now()

        // Example with defaults: last update at 0, checks at 0, 10000, 20000, 30000; at 30000 the
        // gap equals pingIntervalMs and a ping is sent, repeating each check until updatePingTime
        // runs. A gap of 300000 is not greater than the timeout, so reconnect first fires at
        // 310000.
        pingJob = scope.launch {
            while (isActive) {
                val now = GameClock.elapsedMillis()
                val timeSinceLastPing = now - lastPingTime

                // Reconnect if the ping time has not been updated within reconnectTimeoutMs
                if (timeSinceLastPing > reconnectTimeoutMs) {
                    Log.d(logTag, "Ping timed out, reopening WebSocket")
                    onReconnect.invoke()
                    // Without this reset onReconnect would fire on every later check until
                    // updatePingTime is called.
                    lastPingTime = now //Reset to now after reconnecting
                }

                // Uses the gap computed before the reset, so the iteration that reconnects also
                // sends a ping.
                if (timeSinceLastPing >= pingIntervalMs) {
                    sendPing()
                }
                delay(checkIntervalMs)
            }

        }
    }

    private fun sendPing() {
        val ws = webSocket
        // A missing socket only logs an error; the loop keeps running and tries again on the next
        // check.
        if (ws == null) {
            Log.e(logTag, "Websocket not opened, unable to send ping!")
            return
        }
        Log.d(logTag, "Sending ping")
        ws.send(pingMessage)
    }
}
