/*
 * Keeps a single offline token string under one preference key. Reading with nothing stored gives
 * an empty string, and clearing writes null to the same key.
 */
package com.netflix.nfgsdk.internal.session

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Offline token store backed by preferences
 * @param context Android context used for preference access
 */
internal class PrefsOfflineTokenStore(
    private val context: Context,
) : OfflineTokenStore {

    override fun getOfflineToken(): String {
        return PreferenceUtils.getString(context, "pref_ngp_offlinetoken", "").orEmpty()
    }

    override fun setOfflineToken(token: String?) {
        PreferenceUtils.putString(context, "pref_ngp_offlinetoken", token)
    }

    override fun clearOfflineToken() {
        PreferenceUtils.putString(context, "pref_ngp_offlinetoken", null)
    }

}
