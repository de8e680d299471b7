/*
 * The object registered as the page's JavaScript interface, which hands the web app's calls on to
 * its listeners.
 */
package com.netflix.games.social.ui.webview

interface SocialBridge {
    fun addBridgeListener(listener: BridgeListener)
    fun removeBridgeListener(listener: BridgeListener)
    fun addViewListener(listener: SocialViewListener)
    fun removeViewListener(listener: SocialViewListener)
}
