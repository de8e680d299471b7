/*
 * Mirrors gameplay start, stop and heartbeat events into the debug log and
 * the app's own event provider (EventSink), but only after refreshLoggingEnabled has switched logging on. Each log
 * method turns its event into JSON once, then logs it and records the same text under its own
 * event-type key.
 */
package com.netflix.nfgsdk.internal.telemetry.gameplay

import android.content.Context

import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ConfigOverrideHelper
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.nfgsdk.internal.events.EventSink

class GameplayEventReporter(@JvmField var context: Context) {

    /**
     * Starts false and is only ever set to true, never cleared, so a later refresh cannot turn
     * logging off.
     */
    private var loggingEnabled: Boolean = false

    fun refreshLoggingEnabled() {
        if (DeviceUtils.isDebugBuild()) {
            val value = ConfigOverrideHelper.getStringOverride(context, "log_game_play_events", null)
            // Only the exact string "true" on a debug build enables logging; null or any other
            // value leaves the flag unchanged.
            if (value == "true") {
                loggingEnabled = true
            }
        }
    }

    fun logStart(event: GameplayStart) {
        if (loggingEnabled) {
            val json = event.toJSONObject()
            Log.logFormatted(TAG, "putting  start %s", json)
            EventSink.logEvent(context, EventSink.EventName.GAME_PLAY_EVENT_START.value, json.toString())
        }
    }

    fun logStop(event: GameplayStop) {
        if (loggingEnabled) {
            val json = event.toJSONObject()
            Log.logFormatted(TAG, "putting  %s", json)
            EventSink.logEvent(context, EventSink.EventName.GAME_PLAY_EVENT_STOP.value, json.toString())
        }
    }

    fun logHeartbeat(event: GameHeartbeat) {
        if (loggingEnabled) {
            val json = event.toJSONObject()
            Log.logFormatted(TAG, "putting %s", json)
            EventSink.logEvent(context, EventSink.EventName.GAME_PLAY_EVENT_HEARTBEAT.value, json.toString())
        }
    }

    companion object {
        private const val TAG = "nf_game_play_state_automation"
    }
}
