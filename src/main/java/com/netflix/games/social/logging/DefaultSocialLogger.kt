/*
 * Logs the social web view's sessions and events to the client logger: a setup attempt is an
 * Initialization action, a navigation command an OpenView action, errors ErrorOccurred events.
 */
package com.netflix.games.social.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.action.game.webview.Initialization
import com.netflix.cl.model.event.session.action.game.webview.OpenView
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.CommandAction
import com.netflix.games.social.ui.webview.SocialOpenRequest
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.mediaclient.Log
import org.json.JSONObject

/**
 * Each method maps to one client logger call. Sessions are started through start, which hands the
 * caller the session only when the logger accepted it. A session is then either ended or cancelled
 * for failure, abandonment or error. Every event carries SDK_VERSION. startSession and
 * logAlertResponse share the attempt counter, so an alert closed after the third setup reports
 * attempt 3.
 */
class DefaultSocialLogger : SocialLogger {

    /** Why the web view's setup starts over. */
    enum class RetryReason {
        BRIDGE_UNRECOVERABLE_ERROR,
        BRIDGE_INITIALIZATION_ERROR,
        RESET,
    }

    /**
     * Counts setup sessions. It starts at 0, so the first session logs attempt 1, and nothing here
     * resets it.
     */
    private var attempt = 0

    override fun startSession(): Session? {
        attempt++
        return start(Initialization(null, AppView.webView, null, attempt, SDK_VERSION, null, null))
    }

    override fun startCommandSession(action: CommandAction): Session? =
        start(OpenView(null, AppView.webView, null, AppView.webView, null, action.name, SDK_VERSION, null))

    override fun endSession(session: Session) {
        Logger.endSession(session.id)
    }

    /**
     * Failure and abandonment both cancel rather than end the session; only failure also writes a
     * debug line.
     */
    override fun failSession(session: Session) {
        Log.d(TAG, "session failed: ${session.id}")
        Logger.cancelSession(session.id)
    }

    override fun abandonSession(session: Session) {
        Logger.cancelSession(session.id)
    }

    override fun endSessionWithError(session: Session, code: Int) {
        logError(code)
        Logger.cancelSession(session.id)
    }

    override fun logWebViewError(code: Int, message: String) {
        Log.e(TAG, "web view error $code: $message")
        Logger.logEvent(ErrorOccurred(null, null, ErrorType.socialApi, message, null, null, null, SDK_VERSION, null, null, null, null))
    }

    override fun logError(code: Int) {
        // Example: code 42 is logged with the message NGP-2-42.
        logWebViewError(code, "NGP-2-$code")
    }

    override fun logRetry(reason: RetryReason) {
        // The reason only reaches the debug log; the InitializationRestart event does not carry
        // it.
        Log.d(TAG, "retry: $reason")
        Logger.logEvent(InitializationRestart(null, SDK_VERSION, null, null, null, null))
    }

    override fun logOpen(params: SocialOpenRequest) {
        // The request's parameters are not logged. An open is recorded as a native-to-web bridge
        // message named open.
        logCommand("open", CommandAction.OPEN)
    }

    override fun logCommand(name: String, action: CommandAction) {
        Logger.logEvent(BridgeMessageSent(name, action.name, BridgeMessageDirection.nativeToWeb, null, SDK_VERSION, null, null, null, null))
    }

    override fun logAlertResponse(alert: WebViewAlert, type: AlertType) {
        // Any alert type other than CONFIRM is logged as cancel.
        val actionType = if (type == AlertType.CONFIRM) AlertActionType.confirm else AlertActionType.cancel
        // JSONObject throws JSONException if alertAsString is not the text of a JSON object.
        Logger.logEvent(
            AlertClosed(null, attempt, null, actionType, SDK_VERSION, alert.alertId, JSONObject(alert.alertAsString), AppView.webView, null, null, null)
        )
    }

    private fun start(session: Session): Session? = if (Logger.startSession(session) != null) session else null

    companion object {
        private const val TAG = "nf_socialLogger"
        const val SDK_VERSION = "1.9.0"
    }
}
