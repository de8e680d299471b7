/*
 * Receives events from one topic's flow and gives them to the handler's subscriptionTopics first.
 * It passes an event to config's dispatch only when handleEvent returns false.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.api.TopicEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects topic events and passes them to the handler's subscription topics,
 * falling back to the event dispatcher when no topic handles them.
 */
internal class TopicEventCollector(
    private val topic: String,
    private val handler: SocialSubscriptionHandlerImpl,
) : FlowCollector<TopicEvent> {
    override suspend fun emit(value: TopicEvent) {
        Log.d(SocialSubscriptionHandlerImpl.TAG, "Received event $value for topic $topic")
        val matched = handler.subscriptionTopics.handleEvent(topic, value)
        // A true result from handleEvent means a topic took the event, so dispatch is skipped.
        if (!matched) { handler.config.dispatch(topic, value) }
    }
}
