/*
 * DeviceUtils' device checks and image resolution class under the names the device resolver and
 * the discovery agent call them by.
 */
package com.netflix.mediaclient.util

import android.content.Context

object DeviceTypeUtils {
    @JvmStatic
    fun isAndroidStb(context: Context): Boolean = DeviceUtils.isStb(context)

    @JvmStatic
    fun isAndroidTv(context: Context): Boolean = DeviceUtils.isAndroidTv(context)

    @JvmStatic
    fun isChromeOs(context: Context): Boolean = DeviceUtils.isChromeOs(context)

    @JvmStatic
    fun isSmartDisplay(context: Context): Boolean = DeviceUtils.isSmartDisplay(context)

    @JvmStatic
    fun isTablet(context: Context): Boolean = DeviceUtils.isTablet(context)

    /** The device tier that sizes the discovery screens' artwork. */
    @JvmStatic
    fun getSystemMetricsLogger(context: Context): SystemMetricsLogger? = DeviceUtils.getImageResolutionClass(context)
}
