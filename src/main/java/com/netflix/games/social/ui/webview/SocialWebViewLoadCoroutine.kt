/*
 * Runs one JS command on the page, logs it and calls onDone; when opensSession is true, it first
 * opens a command session for the request's action.
 */
package com.netflix.games.social.ui.webview

import kotlinx.coroutines.CoroutineScope

internal class SocialWebViewLoadCoroutine (private val opensSession: Boolean, private val webView: SocialWebView,
                                                   private val request: JsCommands.Command, private val onDone : (() -> Unit)?) {

    suspend fun run(scope: CoroutineScope) {
        if (opensSession) {
            webView.startActionSession(request.action)
        }
        // evaluateJavascript only queues the script, so onDone runs before the page has handled
        // the command.
        webView.evaluateJavascript(request.script, null)
        webView.socialLogger.logCommand(request.name, request.action)
        onDone?.invoke()

    }
}
