/*
 * What the social web view reports to its screen: an error, a finished command, a close or back
 * request from the web app, or an alert to show.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.ErrorSource

sealed class SocialViewEvent {
    data class Error(val code: Int, val source: ErrorSource) : SocialViewEvent()

    data object ActionCompleted : SocialViewEvent()

    data object CloseRequested : SocialViewEvent()

    data object BackRequested : SocialViewEvent()

    data class ShowAlert(val alert: WebViewAlert) : SocialViewEvent()
}
