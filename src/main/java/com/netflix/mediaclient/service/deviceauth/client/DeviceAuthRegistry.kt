/*
 * Remembers when the device last authenticated with MSL: the MSL agent refreshes it after each
 * device authentication that ends well.
 */
package com.netflix.mediaclient.service.deviceauth.client

import android.content.Context

object DeviceAuthRegistry {
    private const val PREFS = "nf_device_auth"
    private const val KEY_LAST_AUTH = "last_device_auth"

    @JvmStatic
    fun refresh(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_AUTH, System.currentTimeMillis()).apply()
    }
}
