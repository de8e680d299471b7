/*
 * Pairs one operation id with its requested topics. The payload is built once at construction, and
 * encode serializes it to a string with NrtsJson's format.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.encodeToString

class SubscriptionRequest(
    private val operationId: String,
    private val topics: List<RequestedTopic>
) {
    private val payload = PayloadFactory.create(operationId, topics)

    fun getOperationId(): String = operationId

    fun getTopics(): List<RequestedTopic> = topics

    fun encode(): String =
        NrtsJson.format().encodeToString(payload)
}
