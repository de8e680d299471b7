/*
 * Keeps topic subscriptions over an NRTS web socket. Topic adds and removes go to
 * ClientSubscriptionManager, which encodes requests and sends them through this client's send
 * functions. Each time the socket opens, or at start if it is already ready, the whole recorded
 * topic list is sent again as one request. Incoming text goes to MessageRouter, and routed
 * messages call back into onResponse and onSubscriptions, which report results to the
 * NrtsStateListener.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogMessage
import com.netflix.mediaclient.LogTagOwner
import com.netflix.mediaclient.service.nrts.Subscription
import com.netflix.mediaclient.service.nrts.Topic
import com.netflix.mediaclient.service.nrts.impl.ConnectivityChecker
import com.netflix.mediaclient.service.nrts.impl.NrtsStateListener
import com.netflix.mediaclient.service.nrts.impl.NrtsWebSocket
import com.netflix.mediaclient.service.nrts.impl.handlers.NrtsMessageHandlers
import com.netflix.mediaclient.service.nrts.impl.messages.MessageRouter
import com.netflix.mediaclient.service.nrts.impl.messages.SubscriptionResponse
import com.netflix.mediaclient.service.websocket.ConnectionEvent
import com.netflix.mediaclient.service.websocket.WebSocketListener

class NrtsClient(
    private val webSocket: NrtsWebSocket,
    private val connectivity: ConnectivityChecker,
    private val stateListener: NrtsStateListener
) : NrtsSession, SubscriptionSender, WebSocketListener {

    /**
     * Set by onOpen and cleared by onClose; start leaves it false even when the socket is already
     * ready.
     */
    private var isOpen = false
    /**
     * The manager gets the two send functions so it can transmit without holding the socket; both
     * forward straight to webSocket.send.
     */
    private val subscriptionManager = ClientSubscriptionManager(::sendSubscriptionRequest, ::sendUnsubscriptionRequest)
    private val messageRouter = MessageRouter(this, NrtsMessageHandlers)

    override fun start() {
        Log.debug(logTag, "start: NRTS ")
        webSocket.addListener(this)
        // The listener is added before this check, so if the socket opens later, onOpen still
        // calls subscribeToTopics.
        if (webSocket.isReady()) {
            Log.debug(logTag, "start: websocket is ready, subscribe to get devices")
            subscribeToTopics()
        }
    }

    override fun isOpen(): Boolean = isOpen

    override fun handleMessage(message: String): Boolean {
        val msg = messageRouter.route(message)
        msg?.let {
            try {
                it.execute()
            } catch (e: Throwable) {
                val error = LogMessage()
                error.setMessage("Failed to execute ${it.getName()}")
                error.setThrowable(e)
                val tag = error.getTag() ?: logTag
                when {
                    error.getThrowable() != null -> Log.error(tag, error.getThrowable()!!, error.getMessage())
                    error.getMessage() != null -> Log.warn(tag, error.getMessage()!!)
                }
            }
            return true
        } ?: run {
            Log.debug(logTag, " Not handling: $message")
            return false
        }
    }

    override fun onOpen(info: ConnectionEvent.Opened) {
        Log.debug(logTag, "onOpen:: $info")
        isOpen = true
        stateListener.onConnectionChanged(true)
        subscribeToTopics()
    }

    override fun onClose() {
        isOpen = false
        Log.debug(logTag, "onClose:: false")
        stateListener.onConnectionChanged(false)
    }

    override fun isConnected(): Boolean {
        return connectivity.isConnected()
    }

    override fun addSubscription(subscription: Topic) {
        subscriptionManager.subscribe(subscription)
    }

    override fun removeSubscription(subscription: Topic) {
        subscriptionManager.unsubscribe(subscription)
    }

    fun sendUnsubscriptionRequest(payload: String): Boolean {
        return webSocket.send(payload)
    }

    private fun sendSubscriptionRequest(payload: String): Boolean {
        return webSocket.send(payload)
    }

    private fun subscribeToTopics() {
        val request = subscriptionManager.getSubscriptionRequestForAllSubscribedTopics()
        Log.debug(logTag, "subscribeToTopics: $request")
        // Nothing is sent when no topics are recorded, because the manager returns null then.
        request?.let {
            webSocket.send(it)
        }
    }

    override fun findSubscription(topic: String): RequestedTopic? {
        return subscriptionManager.findSubscription(topic)
    }

    override fun onResponse(payload: SubscriptionResponse) {
        // Ids must be attached first, because the loop below looks topics up by the server id that
        // handleResponse just stored; in the reverse order, new topics would not be found.
        subscriptionManager.handleResponse(payload.getOperationId(), payload.getResults())
        payload.getResults().forEach { item ->
            item.getId()?.let {
                val subscribed = subscriptionManager.findSubscription(it)
                subscribed?.let { sub ->
                    stateListener.onSubscriptionResult(sub.getTopic(), item.getStatus())
                }
            }
        }
    }

    override fun onSubscriptions(subscriptions: List<Subscription>) {
        subscriptions.forEach { it: Subscription -> stateListener.onSubscription(it) }
    }

    private companion object : LogTagOwner("nf_nrts_client")
}
