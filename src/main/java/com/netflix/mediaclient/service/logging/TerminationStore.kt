/*
 * Keeps the last termination (as JSON) in the SDK's preferences until it is reported.
 */
package com.netflix.mediaclient.service.logging

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

object TerminationStore {
    const val KEY = "NF_CrashReport"

    @JvmStatic
    fun save(context: Context, json: String) {
        PreferenceUtils.putString(context, KEY, json)
    }
}
