/*
 * How long the app's process has run, in milliseconds, as a termination event records it.
 */
package com.netflix.mediaclient.util

import android.os.Process
import android.os.SystemClock

object ElapsedTime {
    @JvmStatic
    fun elapsed(): Long = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
}
