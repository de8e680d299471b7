/*
 * The JavaScript interface that SocialWebView registers as nfandroid: each call of the web app is
 * handed on to the bridge or view listeners; an alert comes as JSON and is parsed into a
 * WebViewAlert.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import java.util.concurrent.CopyOnWriteArraySet

class SocialJsBridge : SocialBridge {
    val logTag: String = TAG
    private val bridgeListeners = CopyOnWriteArraySet<BridgeListener>()
    private val viewListeners = CopyOnWriteArraySet<SocialViewListener>()

    override fun addBridgeListener(listener: BridgeListener) {
        bridgeListeners.add(listener)
    }

    override fun removeBridgeListener(listener: BridgeListener) {
        bridgeListeners.remove(listener)
    }

    override fun addViewListener(listener: SocialViewListener) {
        viewListeners.add(listener)
    }

    override fun removeViewListener(listener: SocialViewListener) {
        viewListeners.remove(listener)
    }

    @JavascriptInterface
    fun webBridgeReady() = bridgeListeners.forEach { it.onWebBridgeReady() }

    @JavascriptInterface
    fun webReady() = bridgeListeners.forEach { it.onWebReady() }

    @JavascriptInterface
    fun unrecoverableError() = bridgeListeners.forEach { it.onWebClientUnrecoverableError() }

    @JavascriptInterface
    fun initializationError() = viewListeners.forEach { it.onInitializationError() }

    @JavascriptInterface
    fun viewReady() = viewListeners.forEach { it.onActionCompleted() }

    @JavascriptInterface
    fun closeWebView() = viewListeners.forEach { it.onCloseRequested() }

    @JavascriptInterface
    fun goToGame() = viewListeners.forEach { it.onBackRequested() }

    /** An alert that does not parse is logged and dropped. */
    @JavascriptInterface
    fun showAlert(alertObject: String) {
        val alert = try {
            Gson().fromJson(alertObject, WebViewAlert::class.java).also { it.alertAsString = alertObject }
        } catch (e: RuntimeException) {
            Log.e(TAG, "showAlert: bad alert $alertObject", e)
            return
        }
        viewListeners.forEach { it.showAlert(alert) }
    }

    companion object {
        private const val TAG = "nf_WebBridge"
    }
}
