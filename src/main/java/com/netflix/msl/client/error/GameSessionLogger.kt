/*
 * Reports gameplay start, stop and heartbeat events with one session id and a running play time.
 * start clears the tracker's idle clock and adopts the tracker's id, and it zeroes the accumulated
 * time when that id differs from the current one. stop logs the total, folds the finished interval
 * into accumulatedMs and starts the tracker's 30-minute idle clock. If currentSessionId is called
 * 30 or more minutes after stop, the tracker drops its id, so the next start gets a new UUID and
 * counts from zero. The companion picks a scheme handler and uses none of this state.
 */
package com.netflix.msl.client.error

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.Clock
import com.netflix.mediaclient.util.TextUtil
import com.netflix.msl.client.MslClientContext
import com.netflix.msl.client.MslSessionTracker
import com.netflix.msl.scheme.SchemeData

class GameSessionLogger {
    private var sessionId: String? = null
    /**
     * A value of 0 means no interval is running, so duration sums add nothing for a current
     * interval.
     */
    private var startTime: Long = 0L
    /**
     * Holds the total length of the finished intervals within the current session.
     */
    private var accumulatedMs: Long = 0L
    private val sessionTracker = MslSessionTracker()
    private val tag = "nf_game_play"

    /**
     * Returns the tracker's session id; null once the idle timeout has passed.
     */
    fun currentSessionId(): String? {
        return sessionTracker.refreshSessionId()
    }

    /**
     * Ends the current play interval and logs GameplayStop with the accumulated duration.
     */
    fun stop() {
        Log.debug(tag, "stop -  sessionId: $sessionId, duration: ${accumulatedMs + if (startTime > 0) Clock.nowMs() - startTime else 0}")
        // This starts the idle clock that currentSessionId checks against the 30-minute limit.
        sessionTracker.markStart()
        Logger.INSTANCE.logEvent(GameplayStop(accumulatedMs + (if (startTime > 0) Clock.nowMs() - startTime else 0), sessionId))
        // Example: with accumulatedMs at 60,000 and a 30,000 ms interval, the total becomes
        // 90,000. A second stop without a start adds 0 and logs 90,000 again.
        accumulatedMs += if (startTime > 0) Clock.nowMs() - startTime else 0
        startTime = 0
    }

    /**
     * Starts a play interval; a new session begins when the tracker's id has changed.
     */
    fun start() {
        // After reset, the refresh below sees zero elapsed time, so it returns the kept id or a
        // new UUID and never null.
        sessionTracker.reset()
        startTime = Clock.nowMs()
        val lastSessionId = sessionTracker.refreshSessionId()
        // Example: once an idle timeout has cleared the tracker's id, the refresh creates a new
        // UUID that differs from sessionId, so the play time restarts at zero. Otherwise, the time
        // carries over.
        if(!TextUtil.safeEquals(lastSessionId, sessionId)) {
            accumulatedMs = 0
            sessionId = sessionTracker.refreshSessionId()
        }
        Logger.INSTANCE.logEvent(GameplayStart(sessionId))
        Log.debug(tag, "start - sessionId: $sessionId, duration: ${accumulatedMs + if (startTime > 0) Clock.nowMs() - startTime else 0}")
    }


    fun heartbeat() {
        // The running interval is counted only while started. After stop, this reports
        // accumulatedMs alone.
        val elapsed = accumulatedMs + if (startTime > 0) Clock.nowMs() - startTime else 0
        Logger.INSTANCE.logEvent(GameHeartbeat(elapsed, sessionId))
        Log.debug(tag, "heartbeat - sessionId: $sessionId, duration: $elapsed")

    }

    companion object {
        /** Returns the handler for the scheme of [data], or null when none matches. */
        @JvmStatic
        fun createSchemeHandler(data: SchemeData, context: MslClientContext): SchemeHandler? {
            data.getScheme()
            data.getRequestData()
            data.getIdentity()
            data.getIdentity().getName()
            // This compares by reference (===), so only the very instance held in each handler's
            // SCHEME matches. The checks run primary, then secondary, then tertiary.
            if (data.getScheme() === PrimarySchemeHandler.SCHEME) {
                return PrimarySchemeHandler(data, context)
            }
            if (data.getScheme() === SecondarySchemeHandler.SCHEME) {
                return SecondarySchemeHandler(data, context)
            }
            if (data.getScheme() === TertiarySchemeHandler.SCHEME) {
                return TertiarySchemeHandler(data, context)
            }
            return null
        }
    }
}
