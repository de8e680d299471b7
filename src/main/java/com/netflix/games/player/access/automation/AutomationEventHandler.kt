/*
 * Forwards player-access, player-transfer and Netflix UI show/hide callbacks to
 * EventSink (the app's own event log), each under its own event name. Access and transfer events are first turned
 * into JSON objects by the private builders and sent as strings, while the UI callbacks carry no
 * payload. If a builder catches a JSONException it returns null, and Kotlin's nullable toString
 * then sends the text "null" as the payload.
 */
package com.netflix.games.player.access.automation

import android.content.Context

import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.events.EventSink

import org.json.JSONException
import org.json.JSONObject

/**
 * This handler forwards all received events for automation tests
 */
class AutomationEventHandler(private val context: Context) : EventHandler {
    /**
     * Sends the current and previous access states together, so a test can check both sides of the
     * change.
     */
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        Log.d(TAG, "automation test handler received onPlayerAccessChanged")
        EventSink.logEvent(
            context,
            EventSink.EventName.ON_USER_STATE_CHANGE.value,
            eventJson(event).toString()
        )
    }

    override fun onPlayerTransfer(info: PlayerTransferInfo) {
        Log.d(TAG, "automation test handler received onPlayerTransfer")
        EventSink.logEvent(
            context,
            EventSink.EventName.ON_PLAYER_TRANSFER.value,
            transferJson(info).toString()
        )
    }

    /**
     * The log text says "Visible" to match the ON_NETFLIX_UI_VISIBLE event name it reports under.
     */
    override fun onNetflixUiShown() {
        Log.d(TAG, "automation test handler received onNetflixUiVisible")
        EventSink.logEvent(
            context,
            EventSink.EventName.ON_NETFLIX_UI_VISIBLE.value,
            null
        )

    }

    override fun onNetflixUiHidden() {
        Log.d(TAG, "automation test handler received onNetflixUiHidden")
        EventSink.logEvent(
            context,
            EventSink.EventName.ON_NETFLIX_UI_HIDDEN.value,
            null
        )
    }

    /**
     * Builds an object with keys "current" and "previous". A JSONException from put yields null
     * instead of propagating.
     */
    private fun eventJson(event: PlayerAccessEvent): JSONObject? {
        return try {
            val json = JSONObject()
            json.put("current", event.current)
            json.put("previous", event.previous)
            json
        } catch (exception: JSONException) {
            null
        }
    }

    /**
     * Builds an object with keys "guestPlayerId", "memberPlayerId" and "transferFromGuest", or
     * null on a JSONException.
     */
    private fun transferJson(info: PlayerTransferInfo): JSONObject? {
        return try {
            val json = JSONObject()
            json.put("guestPlayerId", info.guestPlayerId)
            json.put("memberPlayerId", info.memberPlayerId)
            json.put("transferFromGuest", info.transferFromGuest)
            json
        } catch (exception: JSONException) {
            null
        }
    }

    companion object {
        private const val TAG = "nf_AutomationEventHandler"
    }
}
