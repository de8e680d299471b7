/*
 * Routes telemetry through a coroutine-scoped client: raw CL events and in-game events go straight
 * to the sender. The asynchronous player-attribution query runs on the client's own context, which
 * is IO by default. It consults the metrics gate, then the access checker, and only then reads the
 * attribution flag. A companion helper returns the calling thread's id from the system lookup.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.events.InGameEvent
import com.netflix.games.core.TelemetryCore
import com.netflix.games.core.TelemetryState
import com.netflix.games.gating.MetricsChecker
import com.netflix.games.gating.MetricsGate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TelemetryClientImpl(
    private val gate:        MetricsGate,
    private val checker:     MetricsChecker,
    private val sink:        ClEventSender,
    private val attribution: PlayerAttribution,
    override val telemetryState:  TelemetryState,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    override val clientName: String = "TelemetryClientImpl"
) : TelemetryCore,
    TelemetryApi,
    TelemetryExtendedApi,
    CoroutineScope {

    // ── Logger ────────────────────────────────────────────────────────────────

    override fun sendCLEvent(deviceSessionId: String, serializedEvent: String) =
        sink.sendEvent(deviceSessionId, serializedEvent)

    override fun logEvent(event: InGameEvent) = sink.log(event)

    // ── Player attribution ────────────────────────────────────────────────────

    override fun shouldEnablePlayerAttribution(): Boolean = attribution.isEnabled

    /**
     * Always answers through the callback exactly once: false when the gate is closed or access is
     * denied, otherwise the synchronous attribution flag.
     */
    override fun shouldEnablePlayerAttribution(callback: Callback<Boolean>) {
        launch {
            // Checking the gate first means a closed gate never waits on awaitAccess.
            if (!gate.isOpen()) {
                callback.onResult(NetflixResult.withData(false))
                return@launch
            }
            // Suspends this coroutine until the checker decides.
            val opened = checker.awaitAccess()
            if (!opened) {
                callback.onResult(NetflixResult.withData(false))
                return@launch
            }
            callback.onResult(NetflixResult.withData(shouldEnablePlayerAttribution()))
        }
    }

    companion object {
        // Returns the calling thread's id.
        @JvmStatic
        fun tid(): Int = android.os.Process.myTid()

    }
}
