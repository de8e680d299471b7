/*
 * CPU time that this process has used, in milliseconds.
 */
package com.netflix.mediaclient.util

import android.os.Process

object CpuMetrics {
    @JvmStatic
    fun cpuTime(): Long = Process.getElapsedCpuTime()
}
