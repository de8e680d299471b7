/*
 * Keeps one shared event stream per topic and turns the number of collectors on each stream into
 * subscribe and unsubscribe calls on a delegate built from the config and transport. The delegate
 * calls back into onEvent, onTopicState and onConnectionChanged, which re-emit into the topic
 * stream, the state flow or the actions flow in the given scope. The subscriptions map is the
 * shared state, and removing an entry cancels its watcher job and unsubscribes the topic.
 */
package com.netflix.mediaclient.service.nrts.subscription

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.model.SubscriptionState
import com.netflix.mediaclient.service.nrts.model.Topic
import com.netflix.mediaclient.service.nrts.model.TopicAction
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import com.netflix.mediaclient.service.nrts.subscription.delegate.SubscriptionDelegate
import com.netflix.mediaclient.service.nrts.subscription.delegate.SubscriptionDelegateImpl
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SubscriptionManager(
    config: SubscriptionConfig,
    private val transport: Transport,
    private val scope: CoroutineScope
) : SubscriptionListener {

    /**
     * The delegate gets this manager as its listener, so its callbacks land on the overridden
     * methods below.
     */
    private val delegate: SubscriptionDelegate =
        SubscriptionDelegateImpl(config, transport, this)

    /**
     * Keyed by topic.hashCode(), so two topics with equal hash codes share one entry.
     */
    private val subscriptions = ConcurrentHashMap<Int, TopicSubscription>()

    /**
     * No replay and no extra buffer, so emit suspends until collectors take each value, and a
     * state emitted while nobody collects is lost.
     */
    private val mutableState = MutableSharedFlow<SubscriptionState>()
    @JvmField
    val state: SharedFlow<SubscriptionState> = mutableState

    private val mutableActions = MutableSharedFlow<TopicAction>()
    @JvmField
    val actions: SharedFlow<TopicAction> = mutableActions

    fun refresh() {
        delegate.refresh()
    }

    @Synchronized
    fun subscribe(topic: Topic): Flow<TopicEvent> {
        val topicSubscription = subscriptions[topic.hashCode()]

        if (topicSubscription != null) {
            Log.d(logSource.logTag, "subscribe: subscription exist topic: $topic, just return shared flow")
            return topicSubscription.events.asSharedFlow()
        } else {
            // With one extra slot and DROP_OLDEST, emit never suspends; if a second event arrives
            // before a slow collector takes the first, the first is dropped.
            val events = MutableSharedFlow<TopicEvent>(
                replay = 0, /* any event from previously subscribed state of this topic, don't replay */
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
            // Example: the collector count goes 0, 1, 2, 0. Map gives false, true, true, false.
            // DropWhile skips the leading false, so nothing fires before a first collector.
            // DistinctUntilChanged leaves true, false, so the delegate subscribes once and then
            // unsubscribes once. A false reaches unsubscribe only while delegate.isActive.
            val job = events.subscriptionCount
                .map { it > 0 }
                .dropWhile { !it }
                .distinctUntilChanged()
                .onEach {
                    /* trigger transport to subscribe or unsubscribe on subscription events */
                    if (!it) {
                        if (delegate.isActive) {
                            delegate.unsubscribe(topic) /* there are no more subscribers, kill it */
                        }
                    } else {
                        delegate.subscribe(topic) /* subscription count was 0 and subscription event just come in, do it */
                    }
                }
                .launchIn(scope)

            // The entry is stored at once, but the delegate subscribes only when a collector
            // appears.
            val newSub = TopicSubscription(topic, events, job)
            subscriptions[topic.hashCode()] = newSub
            /* Only event after subscription will be delivered */
            return newSub.events.asSharedFlow()
        }
    }

    @Synchronized
    fun unsubscribe(name: String) {
        // Matches by name, so every stored topic with that name is removed.
        subscriptions.values.forEach { subscription ->
            if (subscription.topic.name == name) {
                removeSubscription(subscription.topic)
            }
        }
    }

    @Synchronized
    private fun removeSubscription(topic: Topic) {
        // The watcher is cancelled first, so a later drop in collectors no longer reaches the
        // delegate, and the topic is then unsubscribed directly.
        subscriptions.remove(topic.hashCode())?.job?.cancel()
        delegate.unsubscribe(topic)
    }

    override fun onEvent(event: TopicEvent) {
        val topicSubscription = subscriptions[event.topic.hashCode()]
        if (topicSubscription != null) {
            // The event is emitted before removal, so current collectors get a TopicUpdate before
            // its entry goes.
            scope.launch {
                topicSubscription.events.emit(event)
                if (event is TopicEvent.TopicUpdate){
                    /* We deliver Topic update once to subscriber so there is no point to hold onto the subscription. */
                    removeSubscription(event.topic)
                }
            }
        } else {
            Log.w(logSource.logTag,"Did not find subscription for event received for topic ${event.topic}")
        }
    }

    override fun onTopicState(topic: Topic, subscribed: Boolean) {
        scope.launch {
            val event = if (subscribed) {
                SubscriptionState.Subscribed(topic.name)
            } else {
                // The callback carries only a flag, so the reason is always "unknown".
                SubscriptionState.Unsubscribed(topic.name, "unknown")
            }
            mutableState.emit(event)
        }
    }

    override fun onConnectionChanged(connected: Boolean) {
        scope.launch {
            val action = if (connected) {
                TopicAction.Enable()
            } else {
                TopicAction.Disable()
            }
            mutableActions.emit(action)
        }
    }

    companion object {
        private val logSource = SubscriptionLogSource()
    }

    private class SubscriptionLogSource : LogTag("nf_nrts_SubscriptionManager")
}
