/*
 * Posts client-logging envelopes to the game logging endpoint (<endpoint>/log/androidgame/cl/2, or
 * <endpoint>/log/androidgame/<path> for an envelope sent to its own path), one request per envelope,
 * in the order they were handed over, on its own thread. [baseUrl] is the SDK's endpoint setting; install()
 * makes it the sender of Logger, which then hands it every event logged. An envelope that cannot be
 * delivered is reported to the listener and dropped.
 */
package com.netflix.mediaclient.service.logging.client

import app.config2.AppConfig
import com.netflix.cl.EventSender
import com.netflix.cl.Logger
import com.netflix.cl.model.envelope.LoggingEnvelope
import com.netflix.mediaclient.Log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.Executors

class ClientLoggingSender(
    private val baseUrl: String,
    private val listener: EventsDeliveryListener? = null,
    private val client: OkHttpClient = OkHttpClient(),
) : EventSender {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "nf_cl_sender").apply { isDaemon = true } }

    override fun sendEnvelope(envelope: LoggingEnvelope) = sendEnvelopeForProfile(envelope, null)

    override fun sendEnvelopeForProfile(envelope: LoggingEnvelope, guid: String?) {
        val body = envelope.toJSONObject().toString()
        val url = baseUrl.trimEnd('/') + AppConfig.ANDROID_GAME_LOG_PATH + "/" + (envelope.path ?: DEFAULT_PATH)
        executor.execute { post(url, body, guid) }
    }

    private fun post(url: String, body: String, guid: String?) {
        val request = Request.Builder().url(url).post(body.toRequestBody(JSON))
            .apply { guid?.let { header("X-Netflix.profileGuid", it) } }
            .build()
        try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    listener?.onEventsDelivered(body)
                } else {
                    Log.w(TAG, "client logging post refused: ${response.code}")
                    listener?.onEventsDeliveryFailed(body)
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "client logging post failed: ${e.message}")
            listener?.onEventsDeliveryFailed(body)
        }
    }

    companion object {
        private const val TAG = "nf_log_cl"
        const val DEFAULT_PATH = "cl/2"
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** Sends every client-logging event from now on (and those waiting) to [baseUrl]. */
        @JvmStatic
        fun install(baseUrl: String, listener: EventsDeliveryListener? = null): ClientLoggingSender =
            ClientLoggingSender(baseUrl, listener).also { Logger.setEventSender(it) }
    }
}
