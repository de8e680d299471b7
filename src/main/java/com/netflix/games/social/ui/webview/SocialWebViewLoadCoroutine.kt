/*
 * Runs one JS command on the page, logs it and calls onDone; when showError is true, it first
 * opens a command session for the request's action.
 */
package com.netflix.games.social.ui.webview

import kotlinx.coroutines.CoroutineScope

internal class SocialWebViewLoadCoroutine (private val showError: Boolean, private val metrics: SocialWebView,
                                                   private val request: JsCommands.Command, private val onDone : (() -> Unit)?) {

    suspend fun run(scope: CoroutineScope) {
        if (showError) {
            metrics.startActionSession(request.action)
        }
        val cmd = request.script
        // evaluateJavascript only queues the script, so onDone runs before the page has handled
        // the command.
        metrics.evaluateJavascript(cmd, null)
        metrics.socialLogger.logCommand(request.name, request.action)
        onDone?.invoke()

    }
}
