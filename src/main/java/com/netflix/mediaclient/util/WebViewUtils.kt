/*
 * Shared set-up of the SDK's web views: debugging in debuggable apps, the settings the web apps
 * need, and the address of a web app with its sign-in token and gameplay session.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView

object WebViewUtils {
    fun initialize(context: Context) {
        WebView.setWebContentsDebuggingEnabled(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
    }

    fun applySettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.mediaPlaybackRequiresUserGesture = false
    }

    /** [url] with the token, whether the page is embedded, and the gameplay session as query parameters. */
    fun buildUrl(url: String, token: String?, embedded: Boolean, gamePlaySessionId: String?): String {
        val builder = Uri.parse(url).buildUpon()
        token?.let { builder.appendQueryParameter("nftoken", it) }
        builder.appendQueryParameter("embedded", embedded.toString())
        gamePlaySessionId?.let { builder.appendQueryParameter("gameplaySessionId", it) }
        return builder.build().toString()
    }
}
