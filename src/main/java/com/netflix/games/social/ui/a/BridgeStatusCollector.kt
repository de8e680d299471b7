/*
 * Reacts to each bridge status collected by the view model. LOADING restarts the spinner timer,
 * ERROR cancels both timers, READY runs any request that loadView queued, and NONE and
 * READY_FOR_INIT change nothing. It works directly on the view model's internal job and
 * pendingAction fields.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.webview.SocialWebBridgeStatus
import kotlinx.coroutines.flow.FlowCollector

internal class BridgeStatusCollector(private val viewModel: SocialWebViewViewModel) : FlowCollector<SocialWebBridgeStatus> {
    override suspend fun emit(value: SocialWebBridgeStatus) {
        com.netflix.mediaclient.Log.debug(SocialWebViewViewModel.logTag, "socialWebBridgeStatus: $value")

        when (value) {
            SocialWebBridgeStatus.NONE -> {
            }
            SocialWebBridgeStatus.ERROR -> {
                com.netflix.mediaclient.Log.debug(SocialWebViewViewModel.logTag, "socialWebBridgeStatus: ERROR -- cancel loading jobs")
                // No error event is emitted here. The cancels only keep the spinner and the
                // timeout from firing after an ERROR.
                viewModel.loadingTimerJob?.cancel()
                viewModel.spinnerJob?.cancel()
            }
            SocialWebBridgeStatus.LOADING -> {
                com.netflix.mediaclient.Log.debug(SocialWebViewViewModel.logTag, "socialWebBridgeStatus: LOADING -- setSpinnerTimer")
                viewModel.startSpinnerTimer()
            }
            SocialWebBridgeStatus.READY -> {
                com.netflix.mediaclient.Log.debug(SocialWebViewViewModel.logTag, "socialWebBridgeStatus: READY load pending action if any")
                // pendingAction is not cleared here. loadSocialView clears it when it runs, so a
                // repeated READY finds it null.
                viewModel.pendingAction?.invoke()
            }
            SocialWebBridgeStatus.READY_FOR_INIT -> {
                com.netflix.mediaclient.Log.debug(SocialWebViewViewModel.logTag, "socialWebBridgeStatus: READY_FOR_INIT do nothing")
            }
        }
    }
}
