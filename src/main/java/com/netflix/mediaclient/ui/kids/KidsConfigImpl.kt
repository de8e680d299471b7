/*
 * Reads kids mode from the game's manifest: it is on when the application's meta-data
 * com.netflix.nfgsdk.kidsMode is true, and off when the flag or the meta-data is missing.
 */
package com.netflix.mediaclient.ui.kids

import android.content.Context
import android.content.pm.PackageManager

class KidsConfigImpl(private val context: Context) : KidsConfig {
    override fun isKidsModeEnabled(): Boolean {
        val app = context.applicationContext
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getBoolean(KIDS_MODE_KEY, false) ?: false
    }

    companion object {
        const val KIDS_MODE_KEY = "com.netflix.nfgsdk.kidsMode"
    }
}
