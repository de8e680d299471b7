/*
 * A GUID for this installation, made once and kept in the SDK's preferences.
 */
package com.netflix.nfgsdk.internal.identity

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import java.util.UUID

object DeviceIdentity {
    private const val KEY = "nf_device_guid"

    @JvmStatic
    @Synchronized
    fun getGuid(context: Context): String =
        PreferenceUtils.getString(context, KEY, null)
            ?: UUID.randomUUID().toString().also { PreferenceUtils.putString(context, KEY, it) }
}
