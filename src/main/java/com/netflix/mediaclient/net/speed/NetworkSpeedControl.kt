/*
 * Stores a chosen network speed in preferences, then later applies it by mapping the stored id to
 * a NetworkSpeed and passing its bits-per-second value to getMetric.
 */
package com.netflix.mediaclient.net.speed

import android.content.Context
import com.netflix.android.volley.d.getMetric
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils

object NetworkSpeedControl {
    private const val TAG = "nf_networkSpeedControl"
    private const val DEBUG_NETWORK_SPEED_KEY = "debug_network_speed_key"

    @JvmStatic
    fun saveSpeedSetting(
        context: Context,
        speedInKbps: Int,
    ) {
        PreferenceUtils.putIntPref(context, DEBUG_NETWORK_SPEED_KEY, speedInKbps)
        PreferenceUtils.saveConfig(context)
    }

    @JvmStatic
    fun applySpeedLimit(context: Context) {
        // When no speed has been saved, the NoLimit id is used as the default.
        val savedSpeed = PreferenceUtils.getIntPref(context, DEBUG_NETWORK_SPEED_KEY, NetworkSpeed.NoLimit.id())
        val selectedSpeed =
            NetworkSpeed
                .fromId(savedSpeed)
                .id()
        // The id goes through fromId twice, so the value applied comes from the id that the first
        // lookup returned.
        val speedInBitsPerSecond = NetworkSpeed.fromId(selectedSpeed).bitsPerSecond()
        Log.d(TAG, "selected speedInBitsPerSecond = $speedInBitsPerSecond")
        getMetric.set(speedInBitsPerSecond)
    }
}
