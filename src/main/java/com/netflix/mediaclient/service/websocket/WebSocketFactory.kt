/*
 * Opens OkHttp WebSocket connections to the push URL configured for this device, sending fixed
 * origin, ESN and auth-mode headers. Each connect call builds a fresh client whose cookie jar
 * attaches only the visitor device id cookie and discards cookies from the server. The factory
 * also exposes a backoff policy built once from fixed timing values.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.TrafficStats
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.DeviceAuthConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.network.BackoffPolicy
import com.netflix.mediaclient.util.network.ExponentialBackoffPolicy
import com.netflix.mediaclient.util.network.VisitorDeviceId
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketFactory(
    private val context: Context,
    private val esn: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_websocket_conn"
    private val originHeader = "Origin"
    private val esnHeader = "x-netflix-esn"
    private val authModeHeader = "x-netflix-ws-auth-mode"
    private val authModeValue = "delayedAuth"
    private val originValue = "push.netflix.com"
    private val initialDelayMs = 1000
    private val jitter = 0.50
    private val multiplier = 2.0
    private val maxDelayMs = 60000
    private val maxTotalMs = 900000

    /**
     * The five values are passed by position, so their order must match the
     * ExponentialBackoffPolicy constructor: initial delay, jitter, multiplier, max delay, max
     * total.
     */
    val backoffPolicy: BackoffPolicy = ExponentialBackoffPolicy(
        initialDelayMs,
        jitter,
        multiplier,
        maxDelayMs,
        maxTotalMs
    )

    fun connect(listener: WebSocketListener): WebSocket {
        // A new client is built on every call, each with its own cookie jar.
        val client = OkHttpClient().newBuilder()
            .cookieJar(NetflixCookieJar(userAgent))
            .build()
        val restUrl = DeviceAuthConfig.getWebSocketUrl(context)
        Log.d(
            logTag,
            "Creating websocket - connecting to WS host $restUrl"
        )
        val request: Request = Request.Builder()
            .url(restUrl!!)
            .addHeader(originHeader, originValue)
            .addHeader(esnHeader, esn)
            .addHeader(authModeHeader, authModeValue)
            .build()
        // Tags this thread's socket traffic for Android TrafficStats accounting before the
        // WebSocket opens.
        TrafficStats.setThreadStatsTag(0)
        // Returns at once; the handshake runs asynchronously and its outcome is reported to
        // listener.
        return client.newWebSocket(request, listener)
    }

    class NetflixCookieJar(private val userAgent: UserAgent) : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val result = ArrayList<Cookie>()
            val nfvdid = VisitorDeviceId.getValue()
            // A null or empty visitor id yields an empty list, so the request carries no cookies.
            if (!nfvdid.isNullOrEmpty()) {
                result.add(createCookie("nfvdid", nfvdid))
            }
            return result
        }

        private fun createCookie(name: String, value: String): Cookie {
            return Cookie.Builder().domain("netflix.com").path("/").name(name).value(value)
                .httpOnly()
                .secure()
                .build()
        }

        /**
         * Cookies set by the server are dropped, so every handshake sends only the nfvdid cookie
         * built in loadForRequest.
         */
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Do nothing
        }
    }
}
