/*
 * Loads the page URL and starts the setup timeout, which retries setup unless the bridge reports
 * ready first.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SocialWebViewInitCoroutine (private val webView: SocialWebView, private val url: String,
                                                          private val isLogoutError: Boolean) {

    suspend fun run (scope: CoroutineScope) {
        Log.debug(SocialWebView.logTag, "load empty URL for webview init")
        webView.loadUrl(url)

        // hard fail if it doesn't load within the setup timeout
        webView.initJob?.cancel()
        // Any older timeout is cancelled first, so only one is pending; the job is a child of the
        // caller's scope, so that caller waits until it ends or is cancelled.
        webView.initJob = scope.launch(Dispatchers.Default) { SocialWebViewLoadingTimeoutCoroutine(webView, isLogoutError).run(this) }
    }

}
