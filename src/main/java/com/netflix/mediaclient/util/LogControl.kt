/*
 * The switch of the SDK's log output under the name LogInitializer gives it beside Log: turning it
 * off turns off Log's output.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

object LogControl {
    @JvmStatic
    fun disableLogs() = Log.disable()
}
