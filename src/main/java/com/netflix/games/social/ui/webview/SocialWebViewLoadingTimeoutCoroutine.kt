/*
 * Waits out the setup timeout, using the extended value when isLogoutError is set, then asks for a
 * retry with code 8007; cancelling initJob stops it during the wait.
 */
package com.netflix.games.social.ui.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SocialWebViewLoadingTimeoutCoroutine(private val webView: SocialWebView,
                                                             private val isLogoutError: Boolean) {

    suspend fun run(scope: CoroutineScope) {
        delay(webView.setupTimeoutMs(isLogoutError))
        webView.retrySetup(8007)
    }

}
