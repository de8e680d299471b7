/*
 * Maps the device to a DeviceType from checks made on the application context.
 */
package com.netflix.games.util

import android.content.Context
import com.netflix.mediaclient.util.DeviceType
import com.netflix.mediaclient.util.DeviceTypeUtils

object DeviceResolver {
    @JvmStatic
    fun resolve(context: Context): DeviceType {
        val appContext = context.applicationContext

        // The branches are tried in order and the first match wins, so a device that passes
        // several checks gets the earlier type. PHONE is the fallback when none match.
        return when {
            DeviceTypeUtils.isAndroidStb(appContext) -> DeviceType.ANDROID_STB
            DeviceTypeUtils.isAndroidTv(appContext) -> DeviceType.ANDROID_TV
            DeviceTypeUtils.isChromeOs(appContext) -> DeviceType.CHROME_OS
            DeviceTypeUtils.isSmartDisplay(appContext) -> DeviceType.SMART_DISPLAY
            DeviceTypeUtils.isTablet(appContext) -> DeviceType.TABLET
            else -> DeviceType.PHONE
        }
    }
}
