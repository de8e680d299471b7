/*
 * Wraps a TrackingInfo so its JSON gains one extra key; a null value leaves the JSON unchanged.
 */
package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo

fun TrackingInfo.withExtra(
    key: String,
    value: String?
): TrackingInfo = TrackingInfo { buildJson(value, this@withExtra, key) }

private fun buildJson(
    value: String?,
    trackingInfo: TrackingInfo,
    key: String
) = value?.let { v ->
    trackingInfo.toJSONObject().put(key, v)
} ?: trackingInfo.toJSONObject()
