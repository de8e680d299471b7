/*
 * Writes a CPU time reading (milliseconds) as text for logs.
 */
package com.netflix.mediaclient.util

object CpuTimeFormatter {
    @JvmStatic
    fun format(cpuTimeMs: Long): String = "${cpuTimeMs}ms"
}
