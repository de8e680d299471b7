/*
 * Logs the social web view screen to the client logger: a WebViewPresentation session while it
 * shows, AlertPresented for each alert and ErrorOccurred for each bridge failure.
 */
package com.netflix.games.social.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.ui.webview.WebViewAlert
import org.json.JSONObject

/**
 * Each startSession call starts one WebViewPresentation session, which the caller then finishes or
 * cancels. Alerts and failures are logged as separate events tagged with DefaultSocialLogger's
 * SDK_VERSION.
 */
class SocialSessionLoggerImpl : SocialSessionLogger {

    /** Why the screen resets the web view. */
    enum class ResetReason {
        NAVIGATED_HOME,
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        ON_START_BRIDGE_IN_ERROR_STATE,
    }

    override fun startSession(): Session? {
        val session = WebViewPresentation(null, null, DefaultSocialLogger.SDK_VERSION, AppView.webView, null)
        // Returns null when the client logger did not start the session, which leaves the caller
        // nothing to finish or cancel.
        return if (Logger.startSession(session) != null) session else null
    }

    override fun finishSession(session: Session) {
        Logger.endSession(session.id)
    }

    override fun abandonSession(session: Session) {
        Logger.cancelSession(session.id)
    }

    /**
     * The alert text is parsed as a JSON object, which throws JSONException if it is not one.
     */
    override fun logAlertShown(alert: WebViewAlert) {
        Logger.logEvent(
            AlertPresented(null, null, null, DefaultSocialLogger.SDK_VERSION, alert.alertId, JSONObject(alert.alertAsString), AppView.webView, true, null)
        )
    }

    /**
     * The message uses the same NGP-2-<code> form as DefaultSocialLogger.logError, so both loggers
     * report a code alike.
     */
    override fun logBridgeFailure(errorCode: Int) {
        Logger.logEvent(
            ErrorOccurred(null, null, ErrorType.socialApi, "NGP-2-$errorCode", null, null, null, DefaultSocialLogger.SDK_VERSION, null, null, null, null)
        )
    }
}
