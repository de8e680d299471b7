/*
 * Serializable body of a subscription message, holding an operation id and its topics.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable

@Serializable
data class Payload(
    val operationId: String,
    val topics: List<ValidTopic>
)
