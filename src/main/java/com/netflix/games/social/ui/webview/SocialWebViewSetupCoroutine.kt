/*
 * Fetches an auto-login token and loads the social page with it, or hands failures back to
 * SocialWebView.retrySetup. It runs on IO from setupInternal. With no network connection it
 * retries with the NETWORK reason, and a failed token request retries with the default reason. A
 * good token builds the page URL with the current gameplay session id, then switches to Main to
 * load it.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.ErrorSource
import com.netflix.games.social.ui.locator.SocialServiceLocator
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.nfgsdk.internal.request.RequestStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @param webView the SocialWebView instance
 * @param isLogoutError whether the extended setup timeout applies
 */
internal class SocialWebViewSetupCoroutine(private val webView: SocialWebView,
                                           private val isLogoutError: Boolean) {

    suspend fun run(scope: CoroutineScope) {
        // Get an auto-login token for the web URL
        Log.debug(SocialWebView.logTag, "createAutoLoginToken")
        val context = webView.context
        // Checked before the token request, so an offline device retries at once with its own code
        // and reason.
        if (!NetworkUtils.isConnected(context)) {
            Log.debug(SocialWebView.logTag, "createAutoLoginToken  result ERROR NO NETWORK")
            webView.retrySetup(8006, ErrorSource.NETWORK)
            return
        }

        val response = SocialServiceLocator.socialRepo().createAutoLoginToken()
        if (response.status == RequestStatus.Ok) {
            Log.debug(SocialWebView.logTag, "createAutoLoginToken  result OK")

            val uri = WebViewUtils.buildUrl(
                webView.webViewUrl(),
                response.token,
                embedded = false,
                gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId
            )
            // Main is needed because loadUrl must be called on the WebView's thread. This call
            // returns only after the timeout job started inside it ends, since that job is a child
            // of this scope.
            withContext(webView.exceptionHandler() + Dispatchers.Main) {
                SocialWebViewInitCoroutine(webView, uri, isLogoutError).run(this)
            }
        } else {
            Log.debug(SocialWebView.logTag, "createAutoLoginToken  result ERROR EXCEPTION")
            webView.retrySetup(8004)
        }
    }
}
