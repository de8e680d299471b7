/*
 * The JavaScript interface SocialWebView leaves registered after a cleanup: it keeps no listeners,
 * so late calls from the old page change nothing.
 */
package com.netflix.games.social.ui.webview

class NoOpBridge : SocialBridge {
    override fun addBridgeListener(listener: BridgeListener) = Unit
    override fun removeBridgeListener(listener: BridgeListener) = Unit
    override fun addViewListener(listener: SocialViewListener) = Unit
    override fun removeViewListener(listener: SocialViewListener) = Unit
}
