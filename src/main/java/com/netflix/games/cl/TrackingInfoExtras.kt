/*
 * Wraps a TrackingInfo so its JSON gains one extra key; a null value leaves the JSON unchanged.
 */
package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

fun TrackingInfo.withExtra(
    key: String,
    value: String?
): TrackingInfo = TrackingInfo { buildJson(value, this@withExtra, key) }

private fun buildJson(
    value: String?,
    trackingInfo: TrackingInfo,
    key: String
) = value?.let { v ->
    JSONObject(trackingInfo.toJSONObject().toString()).put(key, v)
} ?: trackingInfo.toJSONObject()
