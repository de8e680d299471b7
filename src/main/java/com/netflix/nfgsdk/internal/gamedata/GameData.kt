/*
 * Builds GameData from a decrypted JSON payload, taking the app id from a nested "appid" object.
 */
package com.netflix.nfgsdk.internal.gamedata

import org.json.JSONException
import org.json.JSONObject

data class GameData(
    val appId: AppId,
    @JvmField var kmgm: String,
    val backtrace: String,
) {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): GameData {
            val appIdJsonObj = json.getJSONObject("appid")
            val appId = AppId(
                id = appIdJsonObj.getString(KEY_ID),
                version = appIdJsonObj.getInt(KEY_VERSION),
                key = appIdJsonObj.getString(KEY_KEY),
            )
            return GameData(
                appId = appId,
                kmgm = json.optString(KEY_KMGM, ""),
                backtrace = json.getString("backtrace"),
            )
        }
        private const val KEY_ID = "id"
        private const val KEY_VERSION = "version"
        private const val KEY_KEY = "key"
        private const val KEY_KMGM = "kmgm"
    }
}
