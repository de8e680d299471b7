/*
 * Drives the social web view for its screen: load sets the web view up when it is not yet, waits
 * for its bridge, opens the asked view and shows the page; the web view's events become the
 * screen's WebViewEvents.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.SocialConfig
import com.netflix.games.social.ui.error.ErrorSource
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SocialOpenRequest
import com.netflix.games.social.ui.webview.SocialView
import com.netflix.games.social.ui.webview.SocialViewEvent
import com.netflix.games.social.ui.webview.SocialWebViewController
import com.netflix.games.social.ui.webview.WebViewController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Every event this emits comes from load or the social events collector, and both need the
 * controller to be a SocialWebViewController; with any other controller no events go out and load
 * does nothing.
 */
class WebViewViewModel(private val controller: WebViewController) : ViewModel() {
    /**
     * replay = 1 hands the latest event to a screen that starts collecting late; the extra buffer
     * of 8 lets emits continue without waiting for a slow collector.
     */
    private val events = MutableSharedFlow<WebViewEvent>(replay = 1, extraBufferCapacity = 8)

    init {
        val social = controller as? SocialWebViewController
        social?.let {
            // Collects for the view model's whole life; viewModelScope cancels the collection when
            // the view model is cleared.
            viewModelScope.launch {
                it.socialEvents.collect { event -> onSocialEvent(event) }
            }
        }
    }

    fun webViewEvents(): Flow<WebViewEvent> = events

    /** Shows [socialView] (about [playerId], when it names a player), setting the web view up first when it is not. */
    fun load(socialView: SocialView, playerId: String?, gameplaySessionId: String? = null) {
        val social = controller as? SocialWebViewController ?: return
        viewModelScope.launch {
            // Loading goes out first, so the screen shows the spinner while the bridge is set up
            // or awaited.
            events.emit(WebViewEvent.Loading)
            val status = social.bridgeStatus()
            // Only NONE and ERROR start a new setup; with LOADING or READY_FOR_INIT a setup is
            // already under way, so this only waits for it.
            if (status.value == BridgeStatus.NONE || status.value == BridgeStatus.ERROR) {
                social.setup(SocialConfig())
            }
            // Suspends until the bridge is READY or ERROR; on ERROR nothing is opened and no Idle
            // goes out.
            val settled = status.first { it == BridgeStatus.READY || it == BridgeStatus.ERROR }
            if (settled == BridgeStatus.READY) {
                social.open(SocialOpenRequest(socialView, playerId, gameplaySessionId))
                events.emit(WebViewEvent.Idle)
            }
        }
    }

    private suspend fun onSocialEvent(event: SocialViewEvent) {
        when (event) {
            is SocialViewEvent.Error -> {
                // Abort goes out before BridgeFailure, so with replay = 1 a collector that arrives
                // later sees only the failure.
                events.emit(WebViewEvent.Abort)
                events.emit(WebViewEvent.BridgeFailure(event.source.toFailureType(), event.code))
            }
            SocialViewEvent.ActionCompleted -> events.emit(WebViewEvent.Ready)
            SocialViewEvent.CloseRequested -> {
                // The screen gets FinishNetflixActivities before Finish.
                events.emit(WebViewEvent.FinishNetflixActivities)
                events.emit(WebViewEvent.Finish)
            }
            // A back request from the web app resets the web view.
            SocialViewEvent.BackRequested -> events.emit(WebViewEvent.ResetWebView)
            is SocialViewEvent.ShowAlert -> events.emit(WebViewEvent.showMessage(event.alert))
        }
    }

    /**
     * Maps each error source to the failure type of the same name, which picks the failure dialog.
     */
    private fun ErrorSource.toFailureType() = when (this) {
        ErrorSource.INIT -> BridgeFailureType.INIT
        ErrorSource.NETWORK -> BridgeFailureType.NETWORK
        ErrorSource.BRIDGE -> BridgeFailureType.BRIDGE
    }
}
