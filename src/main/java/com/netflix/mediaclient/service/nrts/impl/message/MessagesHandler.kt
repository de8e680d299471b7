/*
 * Handles a "data" message holding a batch of topic updates. Each entry is matched to a stored
 * subscription by its id and becomes an Update event, followed by a Terminated event when flagged.
 * The whole batch then goes to the store in a single call, and ids with no matching subscription
 * are reported.
 */
package com.netflix.mediaclient.service.nrts.impl.message

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.api.Payload
import com.netflix.mediaclient.service.nrts.api.TopicEvent
import com.netflix.mediaclient.service.nrts.impl.client.SubscriptionStore
import com.netflix.mediaclient.service.nrts.impl.monitoring.SubscriptionCallback
import com.netflix.mediaclient.service.nrts.impl.monitoring.UnknownSubscriptionReporter
import org.json.JSONObject

/**
 * A task for messages handling
 */
internal class MessagesHandler(
    private val store: SubscriptionStore,
    private val callback: SubscriptionCallback,
    private val json: JSONObject,
) : ResponseTask {

    override fun process() {
        val messages = json.optJSONArray("messages")
        val updates = mutableListOf<TopicEvent>()
        if (messages != null) {
            val len: Int = messages.length()
            for (i in 0 until len) {
                // Treat every message independently
                val message = messages.getJSONObject(i)
                // getString and getJSONObject throw JSONException when their key is missing, which
                // ends process before the store sees any update in the batch.
                val subscriptionId = message.getString("subscriptionId")
                val payload = message.getJSONObject("payload")
                // An absent updatedAt becomes 0, and that value is still written onto the
                // subscription below.
                val messageUpdatedAt = payload.optLong("updatedAt", 0L)
                val isTerminating = payload.optBoolean("isTerminating", false)
                val subscription = store.getSubscription(subscriptionId)
                if (subscription != null) {
                    val composite = Payload(payload)
                    val state = TopicEvent.Update(
                        subscriptionId,
                        messageUpdatedAt,
                        composite,
                        subscription.topic,
                    )
                    // The metric is sent before the subscription and the update list change.
                    callback.onMetric(state)

                    subscription.updatedAt = state.updatedAt
                    updates.add(state)
                    if (isTerminating) {
                        // The Terminated event comes right after its Update, so the store gets
                        // them in that order.
                        updates.add(TopicEvent.Terminated(subscription.topic))
                    }
                } else {
                    // No stored subscription matches this event
                    Log.log(
                        Tag.logTag,
                        "We can not found subscription for event ${subscriptionId ?: "null"}!",
                    )
                    UnknownSubscriptionReporter.report(subscriptionId)
                }
            }
            // This runs once per batch, even when every id was unknown and the list is empty.
            store.onMessages(updates)
        } else {
            Log.log(Tag.logTag, "Messages are missing from JSON")
            // optJSONArray also gives null when "messages" holds something other than an array, so
            // that case ends up here too.
            callback.onFailure(json.toString())
        }
    }

    override val tag: String = TAG

    companion object Tag : LogTag("nf_nrts_SubscribeResponse_handler") {
        const val TAG = "data"

        fun matches(type: String) = (type == TAG)
    }
}
