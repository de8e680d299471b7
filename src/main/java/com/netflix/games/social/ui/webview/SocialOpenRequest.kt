/*
 * What SocialWebView.open asks the web app to show: a view, the player it is about, and the
 * current gameplay session.
 */
package com.netflix.games.social.ui.webview

data class SocialOpenRequest(
    val view: SocialView,
    val playerId: String?,
    val gameplaySessionId: String?,
)
