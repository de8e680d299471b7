/*
 * Logs each subscription result from the agent under the handler's tag. A success logs its topic
 * and a failure logs its failed topic. It changes no state.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.api.SubscriptionResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Simple logger for subscription results.
 */
internal object SubscriptionResultLogger : FlowCollector<SubscriptionResult> {
    override suspend fun emit(value: SubscriptionResult) {
        when (value) {
            is SubscriptionResult.Success -> Log.d(SocialSubscriptionHandlerImpl.TAG, "Subscription successful! topic: ${value.topic()}")
            is SubscriptionResult.Failure -> Log.d(SocialSubscriptionHandlerImpl.TAG, "Subscription failed topic: ${value.failedTopic()}")
        }
    }
}
