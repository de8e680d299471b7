/*
 * Pulls a small tracking record out of a push notification's JSON payload and exposes it as a
 * TrackingInfo. The constructor fills jsonTrackingInfo once. A top-level localTrackingGuid first
 * seeds all three ids. Then trackingUuid, messageUuid and messageGuid are copied from the nested
 * trackingInfo object if it parses, or from the top level otherwise, overwriting seeded values
 * where present. A parse failure keeps whatever was already written.
 */
package com.netflix.nfgsdk.internal.messaging

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONException
import org.json.JSONObject

class PushTrackingInfo(jsonData: String?) : TrackingInfo {

    /**
     * Stays empty when jsonData is null or not valid JSON. toJSONObject returns this same instance
     * rather than a copy.
     */
    private val jsonTrackingInfo = JSONObject()

    private val logTag = "pushTrackingInfo"
    private val trackingInfoKey = "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"

    init {
        jsonData?.let {
            try {
                //parse notification information
                var notifJson = JSONObject(it)
                // For example, {"localTrackingGuid":"g1"} yields all three ids set to g1.
                if (notifJson.has(localTrackingGuidKey)) {
                    val trackingGuid = notifJson.optString(localTrackingGuidKey)
                    jsonTrackingInfo.putOpt(trackingUuidKey, trackingGuid)
                    jsonTrackingInfo.putOpt(messageUuidKey, trackingGuid)
                    jsonTrackingInfo.putOpt(messageGuidKey, trackingGuid)
                }
                //tracking info may be nested as a JSON string under the key "trackingInfo"
                if (notifJson.has(trackingInfoKey)) {
                    // When the nested string does not parse, notifJson stays the top-level object,
                    // so the ids are then read from there.
                    notifJson = notifJson.optString(trackingInfoKey).let<String, JSONObject> { info ->
                        try {
                            JSONObject(info)
                        } catch (exception: Exception) {
                            Log.i(logTag, "can't parse push trackingInfo ")
                            return@let notifJson
                        }
                    }
                }
                //filtering 3 values
                copyField(trackingUuidKey, notifJson, jsonTrackingInfo)
                copyField(messageUuidKey, notifJson, jsonTrackingInfo)
                copyField(messageGuidKey, notifJson, jsonTrackingInfo)
            } catch (exception: Exception) {
                Log.i(logTag, "can't parse push payload")
            }
        }
    }

    /**
     * Copies only keys present in the source, storing them as strings, so an absent key leaves any
     * earlier value in the target untouched.
     */
    private fun copyField(key: String, sourceJson: JSONObject, targetJson: JSONObject) {
        try {
            if (sourceJson.has(key)) {
                val value = sourceJson.optString(key)
                targetJson.putOpt(key, value)
            }
        } catch (ex: Exception) {
            Log.i(logTag, "can't parse $key")
        }
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = jsonTrackingInfo

    override fun toString(): String = jsonTrackingInfo.toString()
}
