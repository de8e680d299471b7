/*
 * Carries the tracking fields for one game tile and hands them to the logging model as JSON.
 * fromJson parses a JSON string into an instance. The json property builds the outgoing object
 * once, and both toJSONObject and toString return it.
 */
package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo

import org.json.JSONObject

data class GameTrackingInfo(
    var videoId: Int,
    var unifiedEntityId: String,
    var requestId: String,
    var rank: Int,
    var row: Int,
    var trackId: Int?,
    var imageKey: String? = null
) : TrackingInfo {

    companion object {
        /**
         * getInt and getString throw JSONException when a required key is missing or not
         * convertible; trackId and imageKey use the lenient opt readers instead.
         */
        fun fromJson(json: String): GameTrackingInfo {
            val jsonObject = JSONObject(json)
            return GameTrackingInfo(
                jsonObject.getInt("videoId"),
                jsonObject.getString("unifiedEntityId"),
                jsonObject.getString("requestId"),
                jsonObject.getInt("rank"),
                jsonObject.getInt("row"),
                if (jsonObject.isNull("trackId")) null else jsonObject.optInt("trackId"),
                if (jsonObject.isNull("imageKey")) null else jsonObject.optString("imageKey")
            )
        }
    }

    private val json = JSONObject().apply {
        put("videoId", videoId)
        put("unifiedEntityId", unifiedEntityId)
        put("requestId", requestId)
        put("rank", rank)
        put("row", row)
        imageKey?.let {
            put("imageKey", imageKey)
        }
        trackId?.let {
            put("trackId", trackId)
        }
    }

    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()
}
