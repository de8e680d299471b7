/*
 * Base ViewModel for social screens that turns UI events into one-shot NavigationEvent posts and
 * keeps error, collecting, active and metrics-enabled state in StateFlows. Each of those flows
 * starts as no error, true, true and true. A CloseErrorDialog event clears the error and
 * re-dispatches its follow-up event. setCollecting(true) while active runs the subclass's
 * shouldRetry in viewModelScope and turns active false, so later calls only update collecting.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class BaseSocialViewModel(
    val appView: AppView,
) : ViewModel() {

    private fun postBackToGame() = events.postValue(NavigationEvent.backToGame)

    private fun postNavigationBack() = events.postValue(NavigationEvent.navigationBack)

    private fun postRetryConnectivity() = events.postValue(NavigationEvent.retryConnectivity)

    protected val events = SingleLiveEvent<NavigationEvent>()

    /**
     * Returns the same events instance, so observers here receive exactly the posts that
     * subclasses make on events.
     */
    val metricsEvents: SingleLiveEvent<NavigationEvent> get() = events

    private val mutableMetricsEnabled = MutableStateFlow(true)

    /**
     * Set to true while the first [shouldRetry] call is running and back to false once it succeeds.
     */
    val metricsEnabled: StateFlow<Boolean>
        get() = mutableMetricsEnabled.asStateFlow()

    private val mutableError = MutableStateFlow(ShowError(false))

    val error: StateFlow<ShowError>
        get() = mutableError.asStateFlow()

    private val mutableCollecting = MutableStateFlow(true)

    /**
     * The last value passed to [setCollecting].
     */
    val collecting: StateFlow<Boolean>
        get() = mutableCollecting.asStateFlow()

    private val mutableActive = MutableStateFlow(true)

    /**
     * True until [setCollecting] has launched the check; it stays false afterwards.
     */
    val active: StateFlow<Boolean>
        get() = mutableActive.asStateFlow()

    //
    // Event Handling
    //
    private val handler = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) {
            // Handle the event
            if (event is BaseUiEvent) {
                when (event) {
                    BaseUiEvent.BackToGame -> postBackToGame()
                    BaseUiEvent.NavigationBack -> postNavigationBack()
                    BaseUiEvent.RetryConnectivity -> postRetryConnectivity()
                    is BaseUiEvent.CloseErrorDialog -> onCloseErrorDialog(event)
                }
            }
        }
    }

    /**
     * Open so a subclass can supply its own handler; onCloseErrorDialog dispatches through this
     * property, so an override also gets those follow-up events.
     */
    open val uiEventHandler: UiEventHandler
        get() = handler

    /**
     * Cleared once a shouldRetry run ends without returning false; it decides the metrics flag and
     * the error's back-navigation handler.
     */
    private var isFirstRun = true

    open fun onCloseErrorDialog(dialog: BaseUiEvent.CloseErrorDialog) {
        // The error is cleared before the follow-up is dispatched, so a follow-up that sets a new
        // error keeps it. A follow-up that is null or not a BaseUiEvent is ignored.
        setError(ShowError(false))
        when (val event = dialog.uiEventOnClose) {
            is BaseUiEvent -> uiEventHandler.onUiEvent(event)
        }
    }

    //
    // Data Access Control
    //
    fun setMetricsEnabled(enabled: Boolean) {
        mutableMetricsEnabled.update { enabled }
    }

    fun setError(error: ShowError) {
        mutableError.update { error }
    }

    fun setCollecting(collecting: Boolean) {
        // The lambda returns the new active value. If active is true and collecting is true, it
        // launches the check and yields false. If active is true and collecting is false, active
        // stays true. If active is false, it stays false. For example, setCollecting(false) leaves
        // active true, then setCollecting(true) launches shouldRetry and sets active false.
        mutableActive.update { active ->
            when (active) {
                true -> when (collecting) {
                    true -> {
                        viewModelScope.launch {
                            // Starts true, so if shouldRetry throws, the finally block still
                            // clears isFirstRun and disables metrics before the exception
                            // propagates.
                            var succeeded = true
                            if (isFirstRun) {
                                setMetricsEnabled(true)
                            }
                            try {
                                succeeded = shouldRetry()
                                if (!succeeded) {
                                    /**
                                     * show retry dialog
                                     */
                                    val handler = if (isFirstRun) {
                                        BaseUiEvent.NavigationBack
                                    } else {
                                        null
                                    }
                                    setError(ShowError(true, handler = handler))
                                }
                            } finally {
                                // A false result leaves both isFirstRun and metricsEnabled true.
                                if (succeeded) {
                                    isFirstRun = false
                                    setMetricsEnabled(false)
                                }
                            }
                        }
                        false
                    }
                    false -> {
                        /**
                         *  no-op
                         */
                        true
                    }
                }
                false -> {
                    /**
                     * no-op
                     */
                    false
                }
            }
        }
        // Recorded on every call, whichever branch the active update took.
        mutableCollecting.value = collecting
    }

    /**
     * A false result makes the base show the retry error; a true result or a thrown exception
     * counts as a finished run.
     */
    abstract suspend fun shouldRetry(): Boolean
}
