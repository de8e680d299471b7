/*
 * Holds a topic with the subscription id and last update time recorded for it.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.api.Topic

internal data class Subscription(
    val topic: Topic,
    var subscriptionId: String? = null,
    var updatedAt: Long? = null,
)
