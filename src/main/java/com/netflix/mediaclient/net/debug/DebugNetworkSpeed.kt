/*
 * Saves an integer debug network speed under a fixed preference key, then applies the preferences.
 */
package com.netflix.mediaclient.net.debug

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

object DebugNetworkSpeed {

    fun setNetworkSpeed(context: Context, newSpeed: Int) {
        PreferenceUtils.putIntPref(context, "debug_network_speed_key", newSpeed)
        PreferenceUtils.applyPreferences(context)
    }

}
