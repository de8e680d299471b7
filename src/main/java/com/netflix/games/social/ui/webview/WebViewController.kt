/*
 * The social web view as its screen drives it: its bridge state, back, reset, the gameplay session
 * and the answer to an alert.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.logging.SocialSessionLoggerImpl
import kotlinx.coroutines.flow.StateFlow

interface WebViewController {
    fun bridgeState(): StateFlow<BridgeState>
    fun goBack()

    /**
     * With [clearState] the page is dropped (and set up again when [reload]); without it the page
     * stays as it is.
     */
    fun reset(clearState: Boolean, reason: SocialSessionLoggerImpl.ResetReason, reload: Boolean, errorCode: Int?)
    fun updateGamePlaySessionId(sessionId: String?)
    fun handleAlertAction(alert: WebViewAlert, type: AlertType)
}
