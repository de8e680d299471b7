/*
 * What the social web view's screen logs: its presentation as a session, each alert shown and each
 * bridge failure.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.ui.webview.WebViewAlert

interface SocialSessionLogger {
    fun startSession(): Session?
    fun finishSession(session: Session)
    fun abandonSession(session: Session)
    fun logAlertShown(alert: WebViewAlert)
    fun logBridgeFailure(errorCode: Int)
}
