/*
 * The state of the social web view's JavaScript bridge: NONE, LOADING while the page loads,
 * READY_FOR_INIT once the page's bridge answers, READY once the web app is ready, ERROR when
 * retries ran out. The screen reads it as BridgeState.
 */
package com.netflix.games.social.ui.webview

enum class BridgeStatus {
    NONE,
    LOADING,
    READY_FOR_INIT,
    READY,
    ERROR,
}

typealias BridgeState = BridgeStatus
