/*
 * The social web view's commands and state: setup, the views it opens, the messages it sends, its
 * bridge status and the events it reports. Its screen drives it as a WebViewController, whose
 * calls hand on to these.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialSessionLoggerImpl
import com.netflix.games.social.ui.SocialConfig
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

interface SocialWebViewController : WebViewController {
    val socialEvents: Flow<SocialViewEvent>

    fun bridgeStatus(): StateFlow<BridgeStatus>
    suspend fun setup(snapshot: SocialConfig)
    fun restartSetup(retryMax: Boolean, reason: DefaultSocialLogger.RetryReason, showAlert: Boolean = false, errCode: Int? = null)
    fun open(params: SocialOpenRequest)
    fun openHome()
    fun openProfile(id: String)
    fun openGame(id: String)
    fun openInvite(id: String)
    fun openFriends()
    fun openNotifications()
    fun sendGameplaySessionId(sessionId: String?): Boolean
    fun sendMessage(json: JSONObject)
    fun respondToAlert(alert: WebViewAlert, type: AlertType)
    fun loadingTimeoutMs(): Long

    override fun bridgeState(): StateFlow<BridgeState> = bridgeStatus()

    override fun reset(clearState: Boolean, reason: SocialSessionLoggerImpl.ResetReason, reload: Boolean, errorCode: Int?) {
        Log.d("nf_SingletonWebView", "reset $reason clearState=$clearState reload=$reload")
        if (clearState) {
            restartSetup(reload, DefaultSocialLogger.RetryReason.RESET, errCode = errorCode)
        }
    }

    override fun updateGamePlaySessionId(sessionId: String?) {
        sendGameplaySessionId(sessionId)
    }

    override fun handleAlertAction(alert: WebViewAlert, type: AlertType) = respondToAlert(alert, type)
}
