package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.ErrorType

/**
 * Events passed to delegate.
 */
sealed class WebBridgeEvent {
    /** WebView initiated a close action. */
    data object Closed : WebBridgeEvent()

    /** WebView requested a dismiss. */
    data object Dismissed : WebBridgeEvent()

    /** WebView finished loading. */
    data object Loaded : WebBridgeEvent()

    /** WebView is refreshing all data, full refresh. */
    data object Refreshing : WebBridgeEvent()

    /**
     * WebView reported an error.
     *
     * @property errorCode Error code set by the web app.
     * @property errorType ErrorType from the web app.
     */
    data class Error(val errorCode: Int, val errorType: ErrorType) : WebBridgeEvent()

    /**
     * Web app requested a gaming alert to be displayed.
     *
     * @property alertObject Object containing the alert details.
     */
    data class ShowAlert(val alertObject: WebViewAlert) : WebBridgeEvent()
}
