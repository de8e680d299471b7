/*
 * The web app's requests to the screen that shows it: its init failed, a command finished, close,
 * back, or show an alert.
 */
package com.netflix.games.social.ui.webview

interface SocialViewListener {
    fun onInitializationError()
    fun onActionCompleted()
    fun onCloseRequested()
    fun onBackRequested()
    fun showAlert(alert: WebViewAlert)
}
