/*
 * Turns each Boolean from a collected flow into a success-finish event on SdkAuthViewModel, but
 * only while the model is not processing and its current auth flow is the welcome, login or
 * web-browser step.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

class SdkAuthViewModelFlowCollector(
    private val model: SdkAuthViewModel
) : FlowCollector<Boolean> {
    companion object {
        private lateinit var flowKey: String

        fun initKeys(active: kotlin.Boolean) {
            if (active) initKeys(false)
            flowKey = SdkAuthRepository.decodeString("")
        }

        init {
            initKeys(false)
        }
    }

    /**
     * False values, and values that arrive while processing is set, are dropped and not queued for
     * later.
     */
    override suspend fun emit(value: kotlin.Boolean) {
        val flow = model.currentAuthFlow()
        if (
            !model.processing.get() && value &&
            (
                flow == SdkAuthViewModel.AuthFlow.WELCOME ||
                    flow is SdkAuthViewModel.AuthFlow.LOGIN ||
                    flow is SdkAuthViewModel.AuthFlow.WEB_BROWSER
                )
        ) {
            model.navigateEmit(SdkAuthViewModel.Event.FinishWithSuccess)
        }
    }
}
