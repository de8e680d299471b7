/*
 * The device id that the platform's device authentication holds, for the launch values a web page
 * receives; null before the platform is up or the id is known. The launch source a web page
 * receives is the game app that opened the SDK's screen.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuth

object ActivityIntentHelper {
    @JvmStatic
    fun getDeviceIdentifier(context: Context): String? =
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.agents?.values
            ?.firstNotNullOfOrNull { it as? DeviceAuth }?.getDeviceId()

    @JvmStatic
    fun getLaunchSource(context: Context): String = context.packageName
}
