/*
 * Wire form of one requested topic, with updatedAt optional and null by default.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class Topic(
    val name: String, val parameters: JsonElement, val updatedAt: Long? = null
)
