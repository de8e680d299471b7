/*
 * Turns a raw incoming message string into a task to run, or null when none applies. It parses the
 * JSON once, requires category "nrts", then picks a handler by the "type" field. Subscription
 * responses get the raw string to decode again, while data messages get the parsed JSONObject.
 */
package com.netflix.mediaclient.service.nrts.impl.message

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.impl.client.SubscriptionStore
import com.netflix.mediaclient.service.nrts.impl.monitoring.SubscriptionCallback
import org.json.JSONException
import org.json.JSONObject

/**
 * A factory responsible for parsing of nrts message into a [ResponseTask] to execute.
 */
internal class ResponseTaskFactory(
    var store: SubscriptionStore,
    var callback: SubscriptionCallback,
) {

    fun create(message: String): ResponseTask? {
        try {
            val json = JSONObject(message)
            // A missing category reads as an empty string here, so the message is dropped without
            // an error.
            if (json.optString("category") == "nrts") {
                val type = json.optString("type")
                if (SubscriptionResponseHandler.matches(type)) {
                    return SubscriptionResponseHandler(store, message)
                } else if (MessagesHandler.matches(type)) {
                    return MessagesHandler(store, callback, json)
                }
            }
        } catch (e: JSONException) {
            // Only malformed JSON reaches the callback; an unknown category or type returns null
            // silently.
            callback.onError(message, e)
        }

        return null
    }

    companion object Tag : LogTag("nf_nrts_received_message")
}
