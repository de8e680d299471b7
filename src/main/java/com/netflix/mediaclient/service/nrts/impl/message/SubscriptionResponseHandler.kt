/*
 * Decodes a subscription response and hands it to the store; chosen by the factory for type
 * "subscriptionResponse".
 */
package com.netflix.mediaclient.service.nrts.impl.message

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.impl.client.SubscriptionStore
import kotlinx.serialization.json.Json

/**
 * A task that parses a subscription response message
 */
internal class SubscriptionResponseHandler(
    private val store: SubscriptionStore,
    private val payload: String,
) : ResponseTask {

    override fun process() {
        // The payload is the whole raw message, not a nested field, and decoding errors are not
        // caught here, so they escape from process.
        val subscriptionResponse = Json.decodeFromString<SubscriptionResponse>(payload)
        store.onSubscribeResponse(subscriptionResponse)
    }

    override val tag: String = TAG

    companion object Tag : LogTag("nf_nrts_SubscribeResponse_handler") {
        const val TAG = "subscriptionResponse"

        fun matches(type: String) = (type == TAG)
    }
}
