/*
 * Copies automation test parameters from a debug-only JSON preference into individual preferences,
 * then turns those preferences into network speed, API stack and country and language override
 * settings. applyAll is the entry point and runs applyTestParams first, so the values it writes or
 * removes are what the later getStringPref reads see. Each apply step returns early on a null or
 * empty value, leaving the existing setting untouched. logPreferences only writes the contents of
 * the nfxpref preferences to the debug log.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.speed.NetworkSpeed
import com.netflix.mediaclient.net.speed.NetworkSpeedSetting
import com.netflix.mediaclient.service.deviceauth.ApiStackConfig
import com.netflix.mediaclient.service.deviceauth.ApiStacks
import com.netflix.mediaclient.util.BuildConfig
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.data.DataCleaner
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Applies automation test parameters stored in preferences.
 */
internal class AutomationUtils {
    companion object {
        private const val TAG = "nf_AutomationUtils"

        /**
         * Only debug builds read test_params; release builds always get null. Unparseable JSON
         * gives an empty object rather than null, so applyTestParams still runs and clears every
         * key.
         */
        private fun readTestParams(context: Context): JSONObject? {
            if (BuildConfig.DEBUG) {
                val testParamsJson = PreferenceUtils.getStringPref(context, "test_params", null)
                if (testParamsJson != null) {
                    return try {
                        JSONObject(testParamsJson)
                    } catch (ex: JSONException) {
                        Log.debug(TAG, "Unable to parse automation test params: $ex")
                        JSONObject()
                    }
                }
                Log.debug(TAG, "Automation test params not found")
            }
            return null
        }

        private fun applyTestParams(context: Context) {
            // A key missing from the JSON gives an empty string from optString, so its preference
            // is removed; for example {"stack":"test"} stores stack and removes the other five
            // keys.
            readTestParams(context)?.let { testParams ->
                for (key in paramKeys) {
                    val value = testParams.optString(key)
                    if (value.isEmpty()) {
                        PreferenceUtils.removePref(context, key)
                    } else {
                        PreferenceUtils.putStringPref(context, key, value)
                    }
                }
            }
        }

        fun logPreferences(context: Context) {
            // Mode 0 is Context.MODE_PRIVATE.
            val preferences = context.getSharedPreferences("nfxpref", 0)
            val map = preferences.all
            if (map.isEmpty()) {
                Log.debug(TAG, "Preferences map is empty")
            } else {
                Log.debug(TAG, "Logging preferences map:")
            }
            for (e in map.entries) {
                Log.debug(TAG, "${e.key}: ${e.value}")
            }
        }

        fun applyAll(context: Context) {
            applyTestParams(context)
            applyNetworkSpeed(context, PreferenceUtils.getStringPref(context, "network_speed", null))
            applyStackChoice(context, PreferenceUtils.getStringPref(context, "stack", null))
            applyOverride(context, "debug_override_preference_country", PreferenceUtils.getStringPref(context, "country", null))
            applyOverride(context, "debug_override_preference_language", PreferenceUtils.getStringPref(context, "language", null))
        }

        private fun applyNetworkSpeed(context: Context, networkSpeed: String?) {
            if (StringUtils.isEmpty(networkSpeed)) return
            // The stored value must be an integer string; toInt throws on anything else, such as
            // "fast".
            val speed = NetworkSpeed.fromValue(networkSpeed!!.toInt())
            NetworkSpeedSetting.save(context, speed.settingValue())
        }

        private fun applyStackChoice(context: Context, userStack: String?) {
            if (StringUtils.isEmpty(userStack)) return
            // Locale.ENGLISH keeps case mapping independent of the device locale, so "test" always
            // becomes "TEST" before the name lookup.
            val userStackChoice = userStack!!.uppercase(Locale.ENGLISH)
            val requestedStack = ApiStacks.fromName(userStackChoice)
            if (!ApiStacks.isValid(requestedStack)) {
                Log.debug(TAG, "bad userStack choice - ignore $userStack")
                return
            }
            val currentStack = ApiStackConfig.getInstance(context).currentStack()
            // Returning here avoids clearing data when the stack would not change.
            if (requestedStack == currentStack) {
                Log.debug(TAG, "launchStackChoice: $requestedStack is already the current stack setting. Nothing to do.")
                return
            }
            // Data is cleared before the new stack id is stored, and only on an actual change.
            DataCleaner.clear(context, null)

            Log.debug(TAG, "changeApiStack setting stack to: $userStack")
            PreferenceUtils.putIntPref(context, "api_stack_preference", requestedStack)
        }

        private fun applyOverride(context: Context, key: String, isoCode: String?) {
            if (StringUtils.isEmpty(isoCode)) return
            // For example a country of "us" is stored as "US" under the debug override key.
            val stringKey = isoCode!!.uppercase(Locale.ENGLISH)
            PreferenceUtils.putStringPref(context, key, stringKey)
        }

        private val paramKeys = listOf(
            "stack",
            "country",
            "language",
            "pft_id",
            "pft_scenario",
            "network_speed"
        )
    }
}
