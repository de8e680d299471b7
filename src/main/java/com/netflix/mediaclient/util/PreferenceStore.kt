/*
 * The SDK's settings (PreferenceUtils' file) as one object that callers keep: read, write and
 * remove a string, then commit to write the changes to disk at once. The static putString is the
 * form the device check writes by.
 */
package com.netflix.mediaclient.util

import android.content.Context

class PreferenceStore(private val context: Context) {
    fun getString(key: String): String? = PreferenceUtils.getString(context, key, null)

    fun putString(key: String, value: String?) {
        PreferenceUtils.putString(context, key, value)
    }

    fun remove(key: String) {
        PreferenceUtils.remove(context, key)
    }

    fun commit() {
        PreferenceUtils.flush(context)
    }

    companion object {
        @JvmStatic
        fun putString(context: Context, key: String, value: String?): Boolean = PreferenceUtils.putString(context, key, value)
    }
}
