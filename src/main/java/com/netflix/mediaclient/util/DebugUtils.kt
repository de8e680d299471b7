/*
 * Answers whether this is a debug build of the SDK (BuildConfig.DEBUG) and whether the hosting
 * app is marked debuggable in its manifest.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugUtils {
    @JvmStatic
    fun isDebugBuild(): Boolean = BuildConfig.DEBUG

    @JvmStatic
    fun isDebug(): Boolean = isDebugBuild()

    @JvmStatic
    fun isDebugEnabled(): Boolean = isDebugBuild()

    @JvmStatic
    fun isDebuggable(): Boolean = isDebugBuild()

    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
