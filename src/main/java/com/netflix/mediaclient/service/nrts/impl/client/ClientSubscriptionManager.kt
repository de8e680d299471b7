/*
 * Records every requested topic and tracks outstanding requests by operation id, so server
 * responses can be matched back to topics. subscribe sends a one-topic request at once.
 * getSubscriptionRequestForAllSubscribedTopics builds one request for every recorded topic and
 * drops all earlier pending requests. handleResponse copies server ids onto that request's topics,
 * and findSubscription looks topics up by those ids.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagOwner
import com.netflix.mediaclient.service.nrts.Topic
import com.netflix.mediaclient.service.nrts.impl.messages.SubscriptionResult
import java.util.concurrent.atomic.AtomicInteger

class ClientSubscriptionManager(
    private val subscribeFn: (String) -> Boolean,
    private val unsubscribeFn: (String) -> Boolean
) {

    /**
     *  We keep track of 2 things:
     *
     *  1. requests - Active SubscriptionRequests we sent to NRTS backend, and which we
     *  expect to receive a response to. When we create an operationId, we also create
     *  a SubscriptionRequest and we put it in the requests map
     *
     *  2. subscriptions - All the topics which we requested, some may be subscribed, some may not.
     */

    // Key is operationId
    private val requests: MutableMap<String, SubscriptionRequest> = mutableMapOf()

    private val subscriptions: MutableList<RequestedTopic> = mutableListOf()

    /**
     * Shared by both request builders, so ids run O-1, O-2 and so on across single and aggregate
     * requests.
     */
    private val counter = AtomicInteger(1)

    @Synchronized
    fun subscribe(subscription: Topic) {
        // Check if we already know about this subscription
        val known = subscriptions.filter {
            it.getTopic() == subscription
        }.firstOrNull()
        // Duplicates are compared by equality, then logged and dropped, so no second request goes
        // out.
        if (known != null) {
            // This shouldn't be happening.
            Log.critical(logTag, "We are already subscribed to topic $subscription. This should NOT happen!")
            return
        }

        // We add the subscription to our list
        val validTopic = RequestedTopic(subscription)
        // The topic is recorded before sending and stays recorded whatever subscribeFn returns, so
        // the next aggregate request includes it.
        subscriptions.add(validTopic)
        val operationId = "O-${counter.getAndIncrement()}"
        val request = SubscriptionRequest(operationId, listOf(validTopic))
        requests[request.getOperationId()] = request
        val payload = request.encode()
        subscribeFn(payload)
    }

    /**
     * remove all instances of subscription
     */
    @Synchronized
    fun unsubscribe(subscription: Topic) {
        // Matching here is by equality, and only the local record is dropped; no message
        // is sent.
        val foundTopics = subscriptions.filter { it.getTopic() == subscription }
        if (foundTopics.isEmpty()) {
            // We were not subscribed
            return
        }
        // We remove all instances of this topic.
        Log.debug(logTag, "unsubscribe:: removing ${foundTopics.size} subscriptions of ${subscription.getTopicName()}.")
        subscriptions.removeAll(foundTopics)
    }


    /**
     * We aggregate all requested topics into a single request.
     */
    @Synchronized
    fun getSubscriptionRequestForAllSubscribedTopics(): String? {
        // clear all cached requests
        requests.clear()

        // Because requests were cleared above, responses to older operation ids hit
        // handleResponse's unknown-id return; with no topics, null is returned and the caller
        // sends nothing.
        if (subscriptions.size <= 0) {
            return null
        }
        Log.debug(
            "nf_nrts", "getSubscriptionRequestForAllSubscribedTopics:" +
                "${subscriptions.size} , ${subscriptions.toList().joinToString(", ")}"
        )
        val operationId = "O-${counter.getAndIncrement()}"
        val request = SubscriptionRequest(
            operationId,
            subscriptions.toList()
        )
        requests[request.getOperationId()] = request
        return request.encode()
    }


    @Synchronized
    fun handleResponse(operationId: String, responses: List<SubscriptionResult>) {
        // remove lets each operation id be used once, so a repeated response is ignored.
        val request = requests.remove(operationId)
        if (request == null || request.getOperationId() != operationId) {
            // we don't have a record of this request
            return
        }

        val numResponses = PayloadFactory.count(responses, subscriptions)
        // Results pair with the request's topics by position: with topics [A, B] and results [r0,
        // r1], A takes r0's id and B takes r1's.
        for (i in 0 until numResponses) {
            Log.debug(logTag, "Add subscription, success: ${responses[i].getStatus()}, id ${responses[i].getId()}, at $i ")
            request.getTopics()[i].setId(responses[i].getId())
        }
    }

    @Synchronized
    fun findSubscription(topic: String): RequestedTopic? {
        // Looks up by the id copied in handleResponse, not by topic name.
        return subscriptions.firstOrNull { it.getId() == topic }
    }

    private companion object : LogTagOwner("nf_nrts_client_ClientSubscriptionManager")
}
