/*
 * What the social web view's screen does next: show the spinner or the page, finish, settle its
 * render as failed, close the SDK's screens, show an alert, reset the web view, or report a
 * bridge failure.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.webview.WebViewAlert

sealed class WebViewEvent {
    data object Loading : WebViewEvent()

    data object Idle : WebViewEvent()

    data object Ready : WebViewEvent()

    data object Finish : WebViewEvent()

    data object Abort : WebViewEvent()

    data object FinishNetflixActivities : WebViewEvent()

    data object ResetWebView : WebViewEvent()

    @Suppress("ClassName")
    data class showMessage(val alert: WebViewAlert) : WebViewEvent()

    data class BridgeFailure(val type: BridgeFailureType, val errorCode: Int) : WebViewEvent()
}
