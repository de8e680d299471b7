/*
 * Receives calls from JavaScript running in a web view, records each call as a named metric
 * through the injected Metrics, and then passes it on to registered listeners. Page lifecycle
 * events (bridge ready, web ready, unrecoverable error) go to WebEventListener instances, and
 * alert and navigation events go to AlertListener instances. Every method sends the listener loop
 * through a MainScope coroutine, because JavascriptInterface methods are called off the UI thread.
 * The bridgeReady flag links webBridgeReady and addListener, so a listener that registers late
 * still gets the ready event.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.netflix.games.social.metrics.DefaultMetrics
import com.netflix.games.social.metrics.Metrics
import com.netflix.mediaclient.BaseMetricsCollector
import com.netflix.mediaclient.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CompositeMetricsCollector private constructor(
    private val metrics: Metrics
) : BaseMetricsCollector("nf_SocialWebBridge"), WebBridgeListener {
    private val listeners = mutableListOf<WebEventListener>()
    private val alertListeners = mutableListOf<AlertListener>()

    /**
     * This is set only by webBridgeReady and is never cleared here.
     */
    private var bridgeReady = false

    /**
     * The public constructor supplies DefaultMetrics, and the private one receives the Metrics
     * that every bridge call writes to.
     */
    constructor() : this(DefaultMetrics())

    fun addListener(listener: WebEventListener) {
        // Listeners added after the bridge is up are told about it right away
        if (bridgeReady) listener.onWebBridgeReady()
        listeners.add(listener)
    }

    override fun removeListener(listener: WebEventListener) {
        listeners.remove(listener)
    }

    fun addAlertListener(listener: AlertListener) {
        alertListeners.add(listener)
    }

    override fun removeAlertListener(listener: AlertListener) {
        alertListeners.remove(listener)
    }

    /**
     * Each metricName is the string passed to putMetric for the bridge method with the matching
     * name.
     */
    enum class CompositeMetrics(val metricName: String) {
        CLOSE_WEB_VIEW("closeWebView"),
        GO_TO_GAME("goToGame"),
        INITIALIZATION_ERROR("initializationError"),
        SHOW_ALERT("showAlert"),
        UNRECOVERABLE_ERROR("unrecoverableError"),
        VIEW_READY("viewReady"),
        WEB_BRIDGE_READY("webBridgeReady"),
        WEB_READY("webReady"),
    }

    @JavascriptInterface
    fun webBridgeReady() {
        metrics.putMetric(CompositeMetrics.WEB_BRIDGE_READY.metricName)
        // Each call starts a fresh MainScope coroutine, so listener callbacks run later on the
        // main thread rather than before this method returns.
        MainScope().launch {
            // The flag is set on the main thread just before dispatch, so a listener added
            // afterwards is told about the ready state by addListener alone.
            bridgeReady = true
            listeners.forEach { it.onWebBridgeReady() }
        }
    }

    @JavascriptInterface
    fun webReady() {
        metrics.putMetric(CompositeMetrics.WEB_READY.metricName)
        MainScope().launch {
            listeners.forEach { it.onWebReady() }
        }
    }

    @JavascriptInterface
    fun unrecoverableError() {
        metrics.putMetric(CompositeMetrics.UNRECOVERABLE_ERROR.metricName)
        MainScope().launch {
            listeners.forEach { it.onUnrecoverableError() }
        }
    }

    @JavascriptInterface
    fun viewReady() {
        metrics.putMetric(CompositeMetrics.VIEW_READY.metricName)
        MainScope().launch {
            alertListeners.forEach { it.onViewReady() }
        }
    }

    @JavascriptInterface
    fun closeWebView() {
        metrics.putMetric(CompositeMetrics.CLOSE_WEB_VIEW.metricName)
        MainScope().launch {
            alertListeners.forEach { it.onCloseWebView() }
        }
    }

    @JavascriptInterface
    fun goToGame() {
        metrics.putMetric(CompositeMetrics.GO_TO_GAME.metricName)
        MainScope().launch {
            alertListeners.forEach { it.onGoToGame() }
        }
    }

    @JavascriptInterface
    fun showAlert(alertObject: String) {
        try {
            metrics.putMetric(CompositeMetrics.SHOW_ALERT.metricName)
            // Gson maps JSON keys onto WebViewAlert fields through their SerializedName
            // annotations. Any exception from parsing or from the assignment falls into the
            // catch below.
            val parsed = Gson().fromJson(alertObject, WebViewAlert::class.java)
            // The raw JSON is kept next to the parsed fields.
            parsed.alertAsString = alertObject

            MainScope().launch {
                alertListeners.forEach { it.onAlert(parsed) }
            }
        } catch (e: Exception) {
            // When this path runs, no listener is called, but the SHOW_ALERT metric has already
            // been recorded.
            Log.e(logTag, "Error parsing alertObject: $alertObject")
        }
    }

    @JavascriptInterface
    fun initializationError() {
        metrics.putMetric(CompositeMetrics.INITIALIZATION_ERROR.metricName)
        MainScope().launch {
            alertListeners.forEach { it.onInitializationError() }
        }
    }
}
