/*
 * Keeps one set of NRTS topic subscriptions tied to the current player and routes their events.
 * subscribe runs on the handler's own IO coroutine scope. It drops the old subscriptions when the
 * player id changed, then subscribes every Topic name with a token carrying the player id, and
 * stores each returned Flow in topicFlows. collectEvents snapshots those flows and collects them
 * through TopicEventCollector, while a separate job logs the agent's subscription results. Edits
 * to topicFlows happen under stateLock.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.api.NrtsAgent
import com.netflix.mediaclient.service.nrts.api.PlayerToken
import com.netflix.mediaclient.service.nrts.api.TopicEvent
import com.netflix.mediaclient.service.nrts.api.TopicSubscription
import com.netflix.mediaclient.service.nrts.impl.UserAgentWebToken
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * Implementation of SocialSubscriptionHandler with flow-based event collection.
 * Uses Flows from the NRTS agent to receive and process topic events.
 */
internal class SocialSubscriptionHandlerImpl(
    private val userAgent: UserAgent,
    internal val config: SocialEventDispatcher,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName("SocialSubscriptionHandlerImpl"),
) : SocialSubscriptionHandler, NrtsAgent.Listener, CoroutineScope {

    companion object {
        internal const val TAG = "nf_socialSubscriptionHandler"
    }

    /**
     * Computed once at construction, so subscribe and unsubscribe always walk the same fixed list
     * of names built from Topic.entries.
     */
    private val topicNames = Topic.entries.map { it.topicName() }

    private val topicFlows = ConcurrentHashMap<String, Flow<TopicEvent>>()
    private val stateLock = Any()
    private val subscribeMutex = Mutex()

    /**
     * Set true at the end of a subscribe pass; together with currentPlayerId it decides whether a
     * later subscribe is skipped or forces a resubscribe.
     */
    private var subscribed: Boolean = false
    private var subscriptionResultJob: Job? = null
    private var collectJob: Job? = null
    private var currentPlayerId: String? = null

    internal val subscriptionTopics = SubscriptionTopics()

    override fun subscribe(topic: String) {
        launch { subscribeMutex.withLock {
            val currentPlayer = userAgent.currentPlayerId
            // Resubscribes only when already subscribed and the player id changed, for example
            // stored "a" and now "b"; the same id returns early instead.
            if (subscribed && currentPlayerId != currentPlayer) {
                Log.d(
                    TAG,
                    "Profile switch detected, resubscribing. Old: $currentPlayerId, New: $currentPlayer",
                )
                unsubscribe()
                subscribed = false
            } else if (subscribed) {
                Log.d(TAG, "Already subscribed to Topics with same profile, skip source: $topic")
                return@launch
            }

            Log.d(TAG, "Subscribe to Topics source: $topic")

            // Earlier collectors are cancelled before new flows exist, so no job keeps collecting
            // a flow from the previous subscription.
            collectJob?.cancel()
            collectJob = null
            subscriptionResultJob?.cancel()
            subscriptionResultJob = null

            val agent = NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry?.getAgent("NrtsAgent")
                as NrtsAgent? ?: return@launch

            // When the player id is null the subscription loop is skipped, but the steps after
            // this block still run.
            currentPlayer?.let {
                currentPlayerId = it

                topicNames.forEach { topic ->
                    synchronized(stateLock) {
                        // The agent returns a Flow of events for the topic; it is stored under the
                        // topic name so collectEvents and unsubscribe can find it.
                        val subscription = agent.subscribe(createSubscription(topic, it))
                        topicFlows[topic] = subscription
                    }
                }

                subscriptionTopics.register(topicNames)
            }

            subscribed = true
            // Order matters: collectEvents snapshots topicFlows, so it must run after the map has
            // been filled.
            collectEvents()
            collectSubscriptionResults(agent)
        } }
    }

    override fun unsubscribe() {
        Log.d(TAG, "Unsubscribing from topics, currentPlayerId: $currentPlayerId")
        collectJob?.cancel()
        collectJob = null

        val agent = NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry?.getAgent("NrtsAgent")
            as NrtsAgent?

        // Only topics that still have a stored flow are unsubscribed from the agent, so a repeated
        // call does nothing for them.
        topicNames.forEach { topic ->
            synchronized(stateLock) {
                if (topicFlows.containsKey(topic)) {
                    agent?.unsubscribe(topic)
                    topicFlows.remove(topic)
                }
            }
        }

        currentPlayerId = null
    }

    override fun collectEvents() {
        Log.d(TAG, "collectEvents alreadyOn: ${collectJob != null}")
        // A running collector is kept as it is, so repeated calls do not collect the same flows
        // twice.
        if (collectJob != null) {
            return
        }
        collectJob = launch {
            // Snapshot the current topic flows so collection doesn't hold the lock
            val flows: Map<String, Flow<TopicEvent>> = synchronized(stateLock) {
                topicFlows.toMap()
            }
            // One async child per topic collects every flow at the same time; awaitAll keeps this
            // job alive until all of them finish or it is cancelled.
            flows.map { entry ->
                async {
                    entry.value?.collect(TopicEventCollector(entry.key, this@SocialSubscriptionHandlerImpl))
                }
            }.awaitAll()
        }
    }

    private fun collectSubscriptionResults(agent: NrtsAgent) {
        // A single job collects the results stream; it starts again only after subscribe has
        // cancelled and cleared it.
        if (subscriptionResultJob == null) {
            subscriptionResultJob = launch {
                agent.subscriptionResults().collect(SubscriptionResultLogger)
            }
        }
    }

    private fun createSubscription(topic: String, playerId: String): TopicSubscription {
        // The player id goes into the token payload under the "ucid" key, and each topic gets its
        // own token.
        val payload = JSONObject().apply { put("ucid", playerId) }
        val playerToken = UserAgentWebToken(payload) as PlayerToken
        return TopicSubscription(topic, playerToken)
    }
}
