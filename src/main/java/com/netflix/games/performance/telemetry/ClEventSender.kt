/*
 * Hands the game's telemetry to client logging: an in-game event becomes a client-logging event of
 * its own type (its name) whose data are the event's fields; a raw event is sent as the JSON the
 * game serialized, with the device session it belongs to.
 */
package com.netflix.games.performance.telemetry

import com.google.gson.Gson
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.events.InGameEvent
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class ClEventSender(private val logger: Logger = Logger) {

    fun log(event: InGameEvent) {
        logger.logEvent(InGameClEvent(event.name, JSONObject(Gson().toJson(event)).apply { remove("name") }))
    }

    fun sendEvent(deviceSessionId: String, serializedEvent: String) {
        logger.logEvent(RawClEvent(deviceSessionId, serializedEvent))
    }

    private class InGameClEvent(type: String, private val data: JSONObject) : DiscreteEvent() {
        init {
            addContextType(type)
        }

        override fun toJSONObject(): JSONObject = super.toJSONObject().put("data", data)
    }

    private class RawClEvent(private val deviceSessionId: String, private val serializedEvent: String) : DiscreteEvent() {
        init {
            addContextType("RawEvent")
        }

        /** The event as the game serialized it: JSON when it parses, else the plain text. */
        override fun toJSONObject(): JSONObject {
            val event = try {
                val tokener = JSONTokener(serializedEvent)
                val value = tokener.nextValue()
                if (tokener.nextClean() == '\u0000') value else serializedEvent
            } catch (e: JSONException) {
                serializedEvent
            }
            return super.toJSONObject().put("deviceSessionId", deviceSessionId).put("event", event)
        }
    }
}
