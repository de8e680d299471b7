/*
 * Turns every value it receives into a ResetWebView event. In the view model it receives only the
 * false values that BooleanFilterFlow lets through.
 */
package com.netflix.games.social.ui.a

import kotlinx.coroutines.flow.FlowCollector

internal class BackgroundVisibilityCollector(private val viewModel: SocialWebViewViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        com.netflix.mediaclient.Log.debug(SocialWebViewViewModel.logTag, "App is in background - checking if webview should be reset")
        viewModel.mutableEvents.tryEmit(SocialWebViewEvent.ResetWebView)
    }
}
