/*
 * Stands in as the JavaScript interface object while the web view is being torn down. Late calls
 * from the page land in methods that only write a debug line under WebBridge's tag and change
 * nothing. Each method carries @JavascriptInterface, which lets page script invoke it once the
 * object is registered with the WebView. The WebBridgeCallbacks hooks keep their empty defaults.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface

import com.netflix.mediaclient.Log

/**
 * No-op web bridge for use during cleanup.
 * Every call is only logged and otherwise ignored.
 */
class NoOpWebBridge : WebBridgeCallbacks {

    @JavascriptInterface
    fun webBridgeReady() {
        Log.d(WebBridge.logTag, "No-op bridge: ignoring webBridgeReady during cleanup")
    }

    @JavascriptInterface
    fun webReady() {
        Log.d(WebBridge.logTag, "No-op bridge: ignoring webReady during cleanup")
    }

    /**
     * Even error reports from the page are only logged here.
     */
    @JavascriptInterface
    fun unrecoverableError() {
        Log.d(WebBridge.logTag, "No-op bridge: ignoring unrecoverableError during cleanup - preventing PagerDuty alert")
    }

    @JavascriptInterface
    fun viewReady() {
        Log.d(WebBridge.logTag, "No-op bridge: ignoring viewReady during cleanup")
    }

    @JavascriptInterface
    fun closeWebView() {
        Log.d(WebBridge.logTag, "No-op bridge: ignoring closeWebView during cleanup")
    }

    @JavascriptInterface
    fun goToGame() {
        Log.d(WebBridge.logTag, "No-op bridge: ignoring goToGame during cleanup")
    }

    @JavascriptInterface
    fun showAlert(alertObject: String) {
        Log.d(WebBridge.logTag, "No-op bridge: ignoring showAlert during cleanup")
    }

    @JavascriptInterface
    fun initializationError() {
        Log.d(WebBridge.logTag, "No-op bridge: ignoring initializationError during cleanup")
    }
}
