/*
 * The host app's own entry point, for returning to it when an SDK screen cannot run.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent

object LaunchIntentUtils {
    /** The host app's launcher intent, or null when it declares none. */
    @JvmStatic
    fun getEntryIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
}
