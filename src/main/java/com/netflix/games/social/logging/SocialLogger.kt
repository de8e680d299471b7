/*
 * What the social web view logs: its setup attempts and commands as sessions, page and bridge
 * errors, retries, the open call, each command sent and each alert answered.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.CommandAction
import com.netflix.games.social.ui.webview.SocialOpenRequest
import com.netflix.games.social.ui.webview.WebViewAlert

interface SocialLogger {
    fun startSession(): Session?
    fun startCommandSession(action: CommandAction): Session?
    fun endSession(session: Session)
    fun failSession(session: Session)
    fun abandonSession(session: Session)
    fun endSessionWithError(session: Session, code: Int)
    fun logWebViewError(code: Int, message: String)
    fun logError(code: Int)
    fun logRetry(reason: DefaultSocialLogger.RetryReason)
    fun logOpen(params: SocialOpenRequest)
    fun logCommand(name: String, action: CommandAction)
    fun logAlertResponse(alert: WebViewAlert, type: AlertType)
}
