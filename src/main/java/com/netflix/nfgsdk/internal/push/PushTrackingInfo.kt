/*
 * Builds the tracking JSON for a push message from its raw payload, once, in the constructor.
 * toJSONObject and toString then expose that object. A top-level localTrackingGuid is copied into
 * trackingUuid, messageUuid and messageGuid. If the payload has trackingInfo, that value is parsed
 * and replaces the whole object. Otherwise the three uuid and guid keys are copied from the root,
 * overwriting the guid-derived values where present. Parse failures are logged and keep whatever
 * was built so far, which is an empty object if the root itself fails.
 */
package com.netflix.nfgsdk.internal.push

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

/**
 * Tracking info taken from a push notification payload.
 */
class PushTrackingInfo(payload: String?) : TrackingInfo {

  // log tag
  private val logTag = "pushTrackingInfo"
  /**
   * The keys in the JSON payload where the inner tracking info can be found.
   */
  private val trackingInfoKey = "trackingInfo"
  private val localTrackingGuidKey = "localTrackingGuid"
  private val messageUuidKey = "messageUuid"
  private val trackingUuidKey = "trackingUuid"
  private val messageGuidKey = "messageGuid"

  /**
   * The json object with `trackingInfoKeyName`,
   * `localTrackingGuidKey`, `messageUuidKey`,`trackingUuidKey`, and `messageGuidKey`.
   */
  private var json: JSONObject = JSONObject()

  /**
   * Parse push payload and adjust the push tracking info if it exists.
   */
  init {
    // A null payload leaves the empty object.
    payload?.let { parse(it) }
  }

  /**
   * Returns the live object rather than a copy, so callers can change this instance's state.
   */
  override fun toJSONObject(): JSONObject =
    json

  override fun toString(): String =
    json.toString()

  /**
   * Parse push payload, assume the push tracking info when available.
   *
   * @param payload The push notification payload.
   */
  private fun parse(payload: String) {
    try {
      val root = JSONObject(payload)
      // parse local guid
      if (root.has(localTrackingGuidKey)) {
        // For example, {"localTrackingGuid":"g1"} gives trackingUuid, messageUuid and messageGuid
        // all set to g1.
        val localTrackingGuidStr: String? = root.optString(localTrackingGuidKey)
        json.putOpt(trackingUuidKey, localTrackingGuidStr)
        json.putOpt(messageUuidKey, localTrackingGuidStr)
        json.putOpt(messageGuidKey, localTrackingGuidStr)
      }

      // parse inner tracking info
      if (root.has(trackingInfoKey)) {
        val innerJSONStr: String? = root.optString(trackingInfoKey)
        try {
          // Replaces rather than merges, so the guid copies are lost. For example, a payload with
          // localTrackingGuid g1 and trackingInfo "{\"a\":1}" ends as {"a":1}.
          json = JSONObject(innerJSONStr)
        } catch (ex: Exception) {
          Log.errorWithCause(logTag, ex, "can't parse push trackingInfo $innerJSONStr")
        }
      } else {
        // Root values overwrite any guid copies made above under the same key.
        copyKey(trackingUuidKey, root, json)
        copyKey(messageUuidKey, root, json)
        copyKey(messageGuidKey, root, json)
      }
    } catch (ex: Exception) {
      Log.errorWithCause(logTag, ex, "can't parse push payload $payload")
    }
  }

  /**
   * Copy key among two json.
   *
   * @param keyName the key name in the json
   * @param from the json which has the values
   * @param to the json which needs the values
   */
  private fun copyKey(keyName: String, from: JSONObject, to: JSONObject) {
    try {
      if (from.has(keyName)) {
        // Only keys present in from are written, so absent keys keep their earlier values.
        to.putOpt(keyName, from.optString(keyName))
      }
    } catch (e: Exception) {
      Log.warn(logTag, "can't parse $keyName")
    }
  }

}
