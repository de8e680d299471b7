/*
 * Decides for one event key whether to subscribe or to unsubscribe, using the incoming flag and
 * the manager's active state. On the subscribe path it checks the registry for the key under a
 * lock on the registry. If the key is absent, it adds a Subscription and stores a
 * SubscriptionRequest under a fresh id. It then serialises the request message and passes it to
 * the registry's sender, logging the result. On the other path it only logs and calls the
 * manager's unsubscribe for the key.
 */
package app.events

import app.messaging.Subscription
import app.payload.SubscriptionManager
import app.messaging.SubscriptionMessage
import app.messaging.SubscriptionRegistry
import app.messaging.SubscriptionRequest
import app.messaging.buildJson
import app.social.event.EventKey
import com.netflix.mediaclient.Log

/**
 * Reacts to the active flag of one request: unsubscribes it when it turned inactive
 * while the manager is active, otherwise registers and sends a subscription for it.
 */
internal class SubscribeAction(
    private val owner: NrtsState,
    private val request: EventKey,
) {
    suspend fun runWith(active: Boolean) {
        // Subscribing runs when active is true, and also when active is false but the manager is
        // inactive. Only active=false together with manager.active=true reaches the unsubscribe
        // branch.
        if (active || owner.manager.active.not()) {
            Log.d(AppLogger.logTag, buildString { append(relayMessage).append(request.hashCode()).append(separatorText).append(request).append(startMessage).append(owner.manager.active).append(flagLabel).append(active).append(',') }.let { it ?: fallbackText })
            val manager = owner.manager
            Log.d(SubscriptionManager.logTag, StringBuilder(pendingMessage).append(request).toString().let { it ?: fallbackText })
            val registry = manager.registry
            // Holding the registry lock makes the lookup and the add one step with respect to
            // other blocks synchronized on the registry, so one key is not added twice by them.
            synchronized(registry) {
                val existing = registry.subscriptions.firstOrNull { it.key == request }
                // A key already in the list is only logged, and no second request is built or
                // sent.
                if (existing != null) {
                    Log.w(SubscriptionRegistry.logTag, StringBuilder(alreadySubscribedMessage).append(request).append(subscribedSuffix).toString().let { it ?: fallbackText })
                } else {
                    val subscription = Subscription(request, null, null)
                    registry.subscriptions.add(subscription)
                    // Each new subscription request gets a sequential id
                    val id = StringBuilder(keyPrefix).append(registry.nextId.getAndIncrement()).toString()
                    val pendingRequest = SubscriptionRequest(id, listOf(subscription))
                    // The request is stored under its id before sending, so it is already in
                    // requests when the sender is called.
                    registry.requests[id] = pendingRequest
                    val json = buildJson("", false)
                    val sent = registry.sender(json.encodeToString(SubscriptionMessage.serializer(), pendingRequest.message))
                    Log.d(SubscriptionRegistry.logTag, StringBuilder(resultMessage).append(sent).toString().let { it ?: fallbackText })
                }
            }
        } else {
            Log.d(AppLogger.logTag, StringBuilder(skipMessage).append(request.hashCode()).append(separatorText).append(request).append(resultSuffix).append(owner.manager.active).append(flagLabel).append(active).append(shutdownMessage).toString().let { it ?: fallbackText })
            owner.manager.unsubscribe(request)
        }
    }
    private companion object {
        private inline val keyPrefix get() = StringDecoder.decode("")
        private inline val startMessage get() = StringDecoder.decode("")
        private inline val alreadySubscribedMessage get() = StringDecoder.decode("")
        private inline val fallbackText get() = StringDecoder.decode("")
        private inline val skipMessage get() = StringDecoder.decode("")
        private inline val subscribedSuffix get() = StringDecoder.decode("")
        private inline val pendingMessage get() = StringDecoder.decode("")
        private inline val resultSuffix get() = StringDecoder.decode("")
        private inline val relayMessage get() = StringDecoder.decode("")
        private inline val shutdownMessage get() = StringDecoder.decode("")
        private inline val resultMessage get() = StringDecoder.decode("")
        private inline val separatorText get() = StringDecoder.decode("")
        private inline val flagLabel get() = StringDecoder.decode("")
    }
}
