/*
 * Builds GameData from decrypted JSON, taking id, version and key from the nested appid object and
 * kmgm and bugsnag from the top level.
 */
package com.netflix.nfgsdk.internal.jwe

import org.json.JSONException
import org.json.JSONObject

// Game data parsed from a decrypted JWE payload
data class GameData(
    val appId: AppId,
    val kmgm: String,
    val bugsnag: String
) {
    companion object {
        /**
         * A missing or mistyped appid field or bugsnag throws; a missing kmgm becomes an empty
         * string.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject) = GameData(
            AppId(
                json.getJSONObject("appid").getString("id"),
                json.getJSONObject("appid").getInt("version"),
                json.getJSONObject("appid").getString("key")
            ),
            kmgm = json.optString("kmgm", ""),
            bugsnag = json.getString("bugsnag"),
        )
    }
}
