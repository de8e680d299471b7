/*
 * Drives a social web view from a SocialWebBridge. Three coroutines started at construction turn
 * the bridge's status, its view state and app visibility into SocialWebViewEvent values on one
 * shared flow, which the UI reads through events(). loadView runs a view request at once or, while
 * the bridge is not READY, parks it in pendingAction for BridgeStatusCollector to run on READY.
 * Each request is backed by two cancellable timers, a spinner prompt and a load timeout, and
 * ViewStateCollector cancels both once the view reports Loaded.
 */
package com.netflix.games.social.ui.a

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.webview.SocialView
import com.netflix.games.social.ui.webview.SocialWebBridge
import com.netflix.games.social.ui.webview.SocialWebBridgeStatus
import com.netflix.mediaclient.android.app.foregroundFlow
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SocialWebViewViewModel(
    private val builder: SocialWebBridge,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    internal val metrics: com.netflix.games.social.reporting.SocialErrorReporter = com.netflix.games.social.reporting.DefaultSocialErrorReporter()
) : ViewModel() {
    companion object : com.netflix.mediaclient.LogTagProvider("nf_SocialWebViewViewModel")

    /**
     * Emits ShowSpinner after 2000 ms. startSpinnerTimer restarts it, and the collectors cancel it
     * on Loaded or on a bridge ERROR.
     */
    internal var spinnerJob: Job? = null
    /**
     * Emits error 8003 once builder.loadingTimeout() has passed, unless a Loaded view state
     * cancels it first.
     */
    internal var loadingTimerJob: Job? = null
    /**
     * Holds at most one deferred view request, so a second loadView before READY replaces the
     * first. loadSocialView clears it.
     */
    internal var pendingAction: (() -> Unit)? = null

    /**
     * A replay of 1 hands the latest event to a collector that subscribes after it was sent. Every
     * emitter uses tryEmit, so none of them suspends.
     */
    internal val mutableEvents = MutableSharedFlow<SocialWebViewEvent>(1, 1)
    private val sharedEvents = mutableEvents.asSharedFlow()
    private val viewState = builder.viewState()

    init {
        // Each collector runs in its own coroutine in viewModelScope, so all three stop when the
        // ViewModel is cleared.
        viewModelScope.launch(defaultDispatcher) {
            builder.bridgeStatus().collect(BridgeStatusCollector(this@SocialWebViewViewModel))
        }
        viewModelScope.launch(defaultDispatcher) {
            viewState.collect(ViewStateCollector(this@SocialWebViewViewModel))
        }
        viewModelScope.launch(defaultDispatcher) {
            val vpb = NetflixPlatformProvider.getNetflixPlatformProperty()
            val provider = vpb?.services()?.applicationVisibilityProvider()

            // Without a visibility provider this coroutine ends here, and no ResetWebView event is
            // ever sent.
            if (provider == null) {
                com.netflix.mediaclient.Log.error(logTag, "Failed to retrieve applicationVisibilityProvider")
                return@launch
            }
            val appVisibilityFlow = provider.foregroundFlow()
            // Only false values pass the filter, and each one becomes a ResetWebView event.
            BooleanFilterFlow(appVisibilityFlow).collect(BackgroundVisibilityCollector(this@SocialWebViewViewModel))
        }
    }

    fun events() = sharedEvents

    fun loadView(view: SocialView, playerId: String?) {
        // Reads the bridge's current status. Any status other than READY, LOADING included, defers
        // the request.
        if (builder.bridgeStatus().value != SocialWebBridgeStatus.READY) {
            // Starting the spinner timer now means ShowSpinner follows if READY takes more than
            // 2000 ms.
            startSpinnerTimer()
            com.netflix.mediaclient.Log.debug(logTag, "activity requested loadView, bridge not ready, queue action and setSpinnerTimer")
            pendingAction = { loadSocialView(view, playerId) }
            return
        }
        try {
            loadSocialView(view, playerId)
        } catch (e: Exception) {
            com.netflix.mediaclient.Log.error(logTag, "Failed to load a social view")
            mutableEvents.tryEmit(SocialWebViewEvent.Error(8002, ErrorSource.BRIDGE))
            metrics.reportError(8002)
        }
    }

    private fun loadSocialView(view: SocialView, playerId: String?) {
        com.netflix.mediaclient.Log.debug(logTag, "loadSocialView: $view")

        // The builder calls run on mainDispatcher, and the timers below start without waiting for
        // them.
        viewModelScope.launch(mainDispatcher) {
            when (view) {
                SocialView.HOME, SocialView.FRIENDS_LIST -> {
                    builder.showHome()
                }
                SocialView.PLAYER_ACTION -> {
                    // PLAYER_ACTION, BLOCK_PLAYER and REPORT_PLAYER need a playerId. When it is
                    // null, only an error is logged and the timers still run, so error 8003
                    // follows after the timeout unless another view state cancels it.
                    if (playerId != null) {
                        builder.showPlayerAction(playerId)
                    } else {
                        com.netflix.mediaclient.Log.error("SdkBaseActivity", "Player ID is missing for player action view")
                    }
                }
                SocialView.BLOCK_PLAYER -> {
                    if (playerId != null) {
                        builder.showBlockPlayer(playerId)
                    } else {
                        com.netflix.mediaclient.Log.error("SdkBaseActivity", "Player ID is missing for block player action view")
                    }
                }
                SocialView.REPORT_PLAYER -> {
                    if (playerId != null) {
                        builder.showReportPlayer(playerId)
                    } else {
                        com.netflix.mediaclient.Log.error("SdkBaseActivity", "Player ID is missing for report player action view")
                    }
                }
                SocialView.PRIVACY_SETTINGS -> {
                    builder.showPrivacySettings()
                }
                SocialView.BLOCKED_PLAYERS -> {
                    builder.showBlockedPlayers()
                }
            }
        }
        // Clearing the request here stops a later READY from running again a request that has
        // already been sent.
        pendingAction = null
        startSpinnerTimer()
        startLoadingTimer()
    }

    private fun startLoadingTimer() {
        com.netflix.mediaclient.Log.debug(logTag, "set loading timer, show error if not loaded in 10 seconds")
        // Cancelling the previous job keeps only one timeout pending across repeated loads.
        loadingTimerJob?.cancel()
        loadingTimerJob = viewModelScope.launch(defaultDispatcher) {
            delay(builder.loadingTimeout())
            mutableEvents.tryEmit(SocialWebViewEvent.Error(8003, ErrorSource.BRIDGE))
            metrics.reportError(8003)
        }
    }

    internal fun startSpinnerTimer() {
        com.netflix.mediaclient.Log.debug(logTag, "setSpinnerTimer, show spinner if not ready in 2 seconds")
        spinnerJob?.cancel()
        spinnerJob = viewModelScope.launch(defaultDispatcher) {
            delay(2000L)
            mutableEvents.tryEmit(SocialWebViewEvent.ShowSpinner)
        }
    }

}
