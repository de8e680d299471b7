/*
 * Sets up a web view's settings for the SDK's web pages, which run script and keep DOM storage, and
 * builds the auto-login address such a page opens with.
 */
package com.netflix.mediaclient.util

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebSettings

object AchievementState {
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun applySettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    /**
     * [url] with the auto-login token and, when [appendExtras] is set, the device's ESN, the
     * gameplay session and the launch source as query parameters; a null value is left out.
     */
    @JvmStatic
    fun buildAutoLoginUrl(
        url: String,
        token: String? = null,
        esn: String? = null,
        appendExtras: Boolean = true,
        sessionId: String? = null,
        agent: String? = null,
    ): String {
        val builder = Uri.parse(url).buildUpon()
        token?.let { builder.appendQueryParameter("nftoken", it) }
        if (appendExtras) {
            esn?.let { builder.appendQueryParameter("esn", it) }
            sessionId?.let { builder.appendQueryParameter("gameplaySessionId", it) }
            agent?.let { builder.appendQueryParameter("agent", it) }
        }
        return builder.build().toString()
    }
}
