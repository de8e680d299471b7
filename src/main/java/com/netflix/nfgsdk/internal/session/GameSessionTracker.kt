/*
 * Measures active play time across start and stop cycles and logs start, stop and heartbeat
 * events, saving each one in SessionEventStore as well. onGameplayStart opens a timing span and
 * stops the session timeout clock. onGameplayStop folds the span into accumulatedMs and starts the
 * timeout clock, so a resume within five minutes continues the same ID and total. resetSession
 * drops the timing and the ID together.
 */
package com.netflix.nfgsdk.internal.session

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.StringUtil
import com.netflix.mediaclient.util.TimeUtil
import com.netflix.nfgsdk.internal.session.store.SessionEventStore

/**
 * Tracks game play sessions and emits start, stop and heartbeat events.
 * Stop event is emitted with the accumulated play time, which is also kept in memory.
 * On session resume play time is continued from the accumulated value.
 * Session reset clears the accumulated time and the sessionId, so a new sessionId is generated afterwards.
 */
internal class GameSessionTracker (private val context: Context) {
    // used to generate the sessionId associated with game play
    private val sessionIds = SessionIdProvider(context)
    // used to store the emitted lifecycle events
    private val sessionEvents = SessionEventStore(context)

    /**
     * Start of the current active span in ms, or 0 while play is stopped. Every elapsed
     * calculation treats 0 as "no span".
     */
    private var startTime: Long = 0
    /**
     * Play time of the finished spans in the current session.
     */
    private var accumulatedMs: Long = 0
    /**
     * Session ID used by the last start, to tell a continued session from a new one.
     */
    private var lastSessionId: String? = null

    private val TAG = "nf_game_play"
    private val lifecycleEventsPath = "games/lifecycleevents"

    fun onGameplayStart() {
        // restore the saved session events
        sessionEvents.restore()

        // Stopping the clock here means the lookup below never expires the ID itself. A new ID
        // appears only if a call during the pause already returned null after the timeout.
        sessionIds.resetTimer()
        startTime = TimeUtil.nowMs()

        // lazily creates the session ID if needed
        val genSessionId = sessionIds.getSessionId()

        if (!StringUtil.safeEquals(lastSessionId, genSessionId)) {
            // this is new session
            accumulatedMs = 0
        }
        lastSessionId = genSessionId

        // emit start event
        val ev = GameplayStart(genSessionId, NetflixPlatformProvider.getGameSdkType(), null)
        Logger.logPriorityEvent(ev, lifecycleEventsPath)

        // save start event
        sessionEvents.saveStart(ev)
        val elapsed = if (startTime > 0) (TimeUtil.nowMs() - startTime) else 0
        Log.d(TAG, "start - sessionId: $genSessionId, duration: ${accumulatedMs + elapsed}")
    }

    fun onGameplayStop() {
        // we can restore session ID quickly here from memory
        val genSessionId = sessionIds.getSessionId()

        val elapsed = if (startTime > 0) (TimeUtil.nowMs() - startTime) else 0L
        Log.d(TAG, "stop -  sessionId: $genSessionId, duration: ${accumulatedMs + elapsed}")

        // Starting the timeout clock at stop makes getSessionId return null once the pause passes
        // five minutes.
        sessionIds.markStart()
        // Example: startTime 10000, now 70000 and accumulatedMs 30000 give a stop duration of
        // 90000 ms.
        val lastPlayTime = if (startTime > 0) (TimeUtil.nowMs() - startTime) else 0L
        // emit event
        val event = GameplayStop(accumulatedMs + lastPlayTime, genSessionId, NetflixPlatformProvider.getGameSdkType(), null)
        Logger.logPriorityEvent(event, lifecycleEventsPath)
        // save stop event with the accumulated play time
        sessionEvents.saveStop(event)

        // This reads the clock again, so the value added can be slightly larger than the duration
        // sent in the stop event.
        accumulatedMs += if (startTime > 0) (TimeUtil.nowMs() - startTime) else 0
        // dont accumulate time while game not active
        startTime = 0
    }

    fun onHeartbeat() {
        val elapsed = if (startTime > 0) (TimeUtil.nowMs() - startTime) else 0L
        val totalDuration = accumulatedMs + elapsed
        val useSessionId = sessionIds.getSessionId()

        // Skipped before any play time is recorded, or after the ID expired during a long pause,
        // because getSessionId then returns null.
        if (totalDuration > 0 && useSessionId != null) {
            val event = GameHeartbeat(totalDuration, useSessionId, NetflixPlatformProvider.getGameSdkType(), null)
            Logger.logPriorityEvent(event, lifecycleEventsPath)
            sessionEvents.saveHeartbeat(event)
            Log.d(TAG, "heartbeat - sessionId: $useSessionId, duration: $totalDuration")
        } else {
            Log.d(TAG, "heartbeat - skip - sessionId: $useSessionId, duration: $totalDuration")
        }
    }

    fun getSessionId(): String? {
        return sessionIds.getSessionId()
    }

    /**
     * Leaves the saved events alone. The next getSessionId call creates a fresh ID, or uses the
     * forced preference value.
     */
    fun resetSession(reason: String) {
        Log.d(TAG, "resetting session: $reason")
        startTime = 0
        accumulatedMs = 0
        sessionIds.reset()
    }
}
