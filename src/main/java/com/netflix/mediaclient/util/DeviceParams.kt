/*
 * The device's make, model and Android version, as the help pages read them from their URL.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.os.Build

class DeviceParams(val manufacturer: String, val model: String, val osVersion: String) {
    fun toMap(): Map<String, String> =
        mapOf("manufacturer" to manufacturer, "model" to model, "osVersion" to osVersion)

    companion object {
        @JvmStatic
        fun from(context: Context): DeviceParams =
            DeviceParams(Build.MANUFACTURER.orEmpty(), Build.MODEL.orEmpty(), Build.VERSION.SDK_INT.toString())
    }
}
