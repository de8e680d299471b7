/*
 * The bridge's own lifecycle as the web app reports it: its bridge is ready, the web app is
 * ready, or it failed beyond repair.
 */
package com.netflix.games.social.ui.webview

interface BridgeListener {
    fun onWebBridgeReady()
    fun onWebReady()
    fun onWebClientUnrecoverableError()
}
