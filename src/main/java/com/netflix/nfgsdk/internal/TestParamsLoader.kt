/*
 * Reads a JSON blob of test parameters from the stored "test_params" preference and copies each
 * known key into a preference of its own. It then turns a few of those values into live settings:
 * network throttling, the API stack, and the country and language overrides. The work runs once
 * from the constructor and again on each matching broadcast, and every pass rereads the stored
 * values. A bundled nfg_sdk_config.json fills the SDK config override only when none is stored.
 */
package com.netflix.nfgsdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.throttle.NetworkSpeed
import com.netflix.mediaclient.net.throttle.NetworkThrottle
import com.netflix.mediaclient.service.deviceauth.ApiStack
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StackSettings
import com.netflix.mediaclient.util.StringChecks
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Copies automation test parameters into the preferences and applies them. They are loaded again
 * whenever the com.netflix.games.AUTOMATION_PREFS_LOAD broadcast is received.
 */
@Suppress("TooManyFunctions")
class TestParamsLoader(private val context: Context) {
    /**
     * Only these keys are copied out of the test params; any other key in the JSON is ignored.
     */
    private val prefKeys: List<String> = listOf(
        "stack",
        "country",
        "language",
        "pft_id",
        "pft_dta_run_id",
        "pft_scenario",
        "network_speed",
        "log_game_play_events",
        "enable_menu_2",
        "enable_webview_ui_experience",
        "enable_social_feature_blocking",
        "enable_social_feature_friends",
        "enable_social_feature_reporting",
        "enable_social_feature_settings",
        "notification_delay_duration",
        "enable_nme_ui",
        "override_ngpSdkConfig",
        "automation_guest_mode_transfer_type_merge",
        "automation_guest_mode_fail_create",
        "automation_guest_mode_fail_profile_selection",
        "automation_guest_mode_fail_handle_selection",
        "automation_guest_mode_fail_transfer_call",
        "automation_guest_mode_fail_transfer_call_guest_not_found",
        "automation_guest_mode_fail_transfer_call_guest_is_registered",
        "automation_guest_mode_fail_transfer_call_current_player_is_guest",
        "automation_guest_mode_fail_transfer_call_server_claim_error",
        "automation_guest_mode_fail_registration",
        "automation_kraken_guest_mode_enable",
        "automation_puzzled_guest_mode_enable",
        "automation_guest_mode_member_played_before",
        "automation_ngpEnableMessagingEasyMode",
        "automation_ngpDisableAutoPushConsent"
    )

    init {
        Log.debug("nf_TestParamsLoader", "Logging test preferences at TestParamsLoader constructor")
        logPreferences()
        // Logging comes first so the stored values are recorded before this pass changes them.
        loadPreferences()

        Log.info("nf_TestParamsLoader", "${context.packageName}: Registering testPreferencesLoader receiver")
        // On Android 13 and later the receiver is registered as not exported, so other apps cannot
        // deliver the broadcast to it; older versions pass no flags.
        context.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Any other action is ignored; the filter below already limits delivery to the
                    // automation action.
                    when (intent.action) {
                        "com.netflix.games.AUTOMATION_PREFS_LOAD" -> {
                            Log.info("nf_TestParamsLoader", "${context.packageName}: Received broadcast - loading automation prefs.")
                            logPreferences()
                            loadPreferences()
                        }
                    }
                }
            },
            IntentFilter("com.netflix.games.AUTOMATION_PREFS_LOAD"),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Context.RECEIVER_NOT_EXPORTED else 0
        )
    }

    /**
     * Writes every entry of the nfxpref preferences file to the debug log, one "key: value" line
     * each.
     */
    private fun logPreferences() {
        val preferences = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
        val allEntries = preferences.all
        if (allEntries.isEmpty()) {
            Log.debug("nf_TestParamsLoader", "Preferences map is empty")
        } else {
            Log.debug("nf_TestParamsLoader", "Logging preferences map:")
        }

        for ((key, value) in allEntries) {
            Log.debug("nf_TestParamsLoader", "$key: $value")
        }
    }

    // load from file
    private fun loadConfigFromAssets(): SdkConfigQuery.SdkConfig? {
        // Any failure, from a missing asset to malformed JSON, yields null; the inner return exits
        // with the parsed object.
        return try {
            val inputStream = context.assets.open("nfg_sdk_config.json")
            val jsonString = inputStream.bufferedReader().use { it.readText() }

            return JsonMapper.gson().fromJson(jsonString, SdkConfigQuery.SdkConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null when no test_params string is stored. A string that is not valid JSON yields an
     * empty object instead, which applyOverrides treats as every key being empty.
     */
    private fun parseTestParams(): JSONObject? {
        val testParams = PreferenceUtils.getString(context, "test_params", null)
        if (testParams != null) {
            return try {
                JSONObject(testParams)
            } catch (e: JSONException) {
                Log.debug("nf_TestParamsLoader", "Unable to parse automation test params: $e")
                JSONObject()
            }
        } else {
            Log.debug("nf_TestParamsLoader", "Automation test params not found")
        }
        return null
    }

    private fun applyOverrides() {
        val testParams = parseTestParams()

        if (testParams != null) {
            for (param in prefKeys) {
                // optString gives an empty string for a missing key, so a key absent from the JSON
                // also clears its stored preference. For example, {"country":"us"} stores country
                // and removes all the other listed keys.
                val key = testParams.optString(param)
                // An empty value removes the stored preference.
                if (key.isEmpty()) {
                    PreferenceUtils.remove(context, param)
                } else {
                    PreferenceUtils.putString(context, param, key)
                }
            }
        }

        // Read after the copy loop, so an override_ngpSdkConfig supplied in the test params wins
        // over the asset file.
        val sdkConfig = PreferenceUtils.getString(context, "override_ngpSdkConfig", null)

        if (sdkConfig.isNullOrBlank()) {
            val config = loadConfigFromAssets()

            if (config != null) {
                Log.info("nf_TestParamsLoader", "SDK config loaded from assets: $config")
                // The asset config is stored back as JSON, so later passes find it present and
                // skip the asset load.
                PreferenceUtils.putString(context, "override_ngpSdkConfig", JsonMapper.gson().toJson(config))
            } else {
                Log.debug("nf_TestParamsLoader", "SDK config file nfg_sdk_config.json not found or invalid")
            }
        }
    }

    fun loadPreferences() {
        // Overrides go first because the four settings below read the preferences that step just
        // wrote or removed.
        applyOverrides()

        applyNetworkSpeed(PreferenceUtils.getString(context, "network_speed", null))
        applyStack(PreferenceUtils.getString(context, "stack", null))
        putUpperCasePreference("debug_override_preference_country", PreferenceUtils.getString(context, "country", null))
        putUpperCasePreference("debug_override_preference_language", PreferenceUtils.getString(context, "language", null))
    }

    private fun applyNetworkSpeed(option: String?) {
        // Returns early when no speed is stored. Otherwise the value is parsed as an integer code
        // and mapped through NetworkSpeed to a throttle profile.
        if (StringChecks.isEmpty(option)) return
        val networkSpeed = NetworkSpeed.fromCode(option!!.toInt())
        NetworkThrottle.applyProfile(context, networkSpeed.profile())
    }

    private fun applyStack(option: String?) {
        if (StringChecks.isEmpty(option)) return
        // The name is upper-cased with the English locale, so the lookup does not depend on the
        // device locale.
        val stackChoice = ApiStack.fromName(option!!.uppercase(Locale.ENGLISH))

        if (!ApiStack.isSupported(stackChoice)) {
            Log.debug("nf_TestParamsLoader", "bad userStack choice - ignore $option")
            return
        }

        // An unchanged stack returns early, so the change hook below runs only when the stored
        // stack will actually differ.
        if (stackChoice == StackSettings.of(context).currentStack()) {
            Log.debug("nf_TestParamsLoader", "launchStackChoice: $stackChoice is already the current stack setting. Nothing to do.")
            return
        }

        // Runs before the new stack is written to api_stack_preference.
        com.netflix.mediaclient.util.stack.StackChangeHooks.beforeStackChange()

        Log.debug("nf_TestParamsLoader", "changeApiStack setting stack to: $option")
        PreferenceUtils.putInt(context, "api_stack_preference", stackChoice)
    }

    private fun putUpperCasePreference(property: String, option: String?) {
        if (StringChecks.isEmpty(option)) return
        // For example, "us" is stored as "US" under the debug override key; nothing is written
        // when StringChecks reports the option empty.
        val upperOption = option!!.uppercase(Locale.ENGLISH)
        PreferenceUtils.putString(context, property, upperOption)
    }

    companion object
}
