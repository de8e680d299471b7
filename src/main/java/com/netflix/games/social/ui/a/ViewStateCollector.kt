/*
 * Maps each view state from the bridge to one SocialWebViewEvent on the view model's shared flow.
 * Closed, Hidden and Navigation pass straight through. Failed becomes an error event and is also
 * sent to the error reporter with the same code. Idle emits nothing.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.webview.SocialViewState
import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateCollector(private val viewModel: SocialWebViewViewModel) : FlowCollector<SocialViewState> {
    override suspend fun emit(value: SocialViewState) {
        com.netflix.mediaclient.Log.debug(SocialWebViewViewModel.logTag, "socialViewState: $value")

        when (value) {
            SocialViewState.Closed -> {
                viewModel.mutableEvents.tryEmit(SocialWebViewEvent.Close)
            }
            SocialViewState.Hidden -> {
                viewModel.mutableEvents.tryEmit(SocialWebViewEvent.Hide)
            }
            SocialViewState.Idle -> {}
            is SocialViewState.Navigation -> {
                viewModel.mutableEvents.tryEmit(SocialWebViewEvent.Navigate(value.destination))
            }
            is SocialViewState.Failed -> {
                viewModel.mutableEvents.tryEmit(SocialWebViewEvent.Error(value.code, value.source))
                viewModel.metrics.reportError(value.code)
            }
            SocialViewState.Loaded -> {
                // Cancelling both timers before ShowContent keeps a late ShowSpinner or a timeout
                // error 8003 from following a loaded view.
                viewModel.loadingTimerJob?.cancel()
                viewModel.spinnerJob?.cancel()
                viewModel.mutableEvents.tryEmit(SocialWebViewEvent.ShowContent)
            }
        }
    }
}
