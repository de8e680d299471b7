/*
 * Serializable subscribe request for a topic, defaulting to category "nrts" and type "subscribe".
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.api.Topic
import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionRequest(
    var payload: Topic,
    var category: String = "nrts",
    var type: String = "subscribe",
)
