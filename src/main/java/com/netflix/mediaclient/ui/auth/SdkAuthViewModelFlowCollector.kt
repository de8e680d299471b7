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

    override suspend fun emit(value: kotlin.Boolean) {
        val flow = model.flowsByKey[flowKey] as SdkAuthViewModel.AuthFlow?
        if (
            !model.finished.get() && value &&
            (
                flow == SdkAuthViewModel.AuthFlow.WELCOME ||
                    flow == SdkAuthViewModel.AuthFlow.LOGIN ||
                    flow == SdkAuthViewModel.AuthFlow.PRIVACY
                )
        ) {
            model.eventLiveData.postValue(SdkAuthViewModel.Event.FinishWithSuccess)
        }
    }
}
