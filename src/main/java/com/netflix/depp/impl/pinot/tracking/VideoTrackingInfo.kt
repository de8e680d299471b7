/*
 * Hold one video's tracking fields and expose them as a JSON object for the TrackingInfo
 * interface. The JSON is filled once, during construction, and both toJSONObject and toString read
 * that same instance. Equality and hashing compare the seven constructor fields, not the JSON.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

internal class VideoTrackingInfo(
    @JvmField var videoId: Int,
    @JvmField var unifiedEntityId: String,
    @JvmField var requestId: String,
    @JvmField var rank: Int,
    @JvmField var row: Int,
    @JvmField var trackId: Int?,
    @JvmField var imageKey: String?
) : TrackingInfo {

    private val json = JSONObject()

    /**
     * A null image key or track id is left out of the JSON rather than written as null, so with
     * both absent the object has five keys.
     */
    init {
        with(json) {
            put("videoId", videoId)
            put("unifiedEntityId", unifiedEntityId)
            put("requestId", requestId)
            put("rank", rank)
            put("row", row)
            imageKey?.let { put("imageKey", it) }
            trackId?.let { put("trackId", it) }
        }
    }

    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoTrackingInfo) return false

        if (videoId != other.videoId) return false
        if (unifiedEntityId != other.unifiedEntityId) return false
        if (requestId != other.requestId) return false
        if (rank != other.rank) return false
        if (row != other.row) return false
        if (trackId != other.trackId) return false
        if (imageKey != other.imageKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + row.hashCode()
        // A null optional field adds zero to the hash, which matches equals treating two nulls as
        // equal.
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    companion object
}
