/*
 * Backs the Clock interface with real device sources: wall-clock time and nanoTime from System,
 * time since boot from SystemClock, and CPU time from CpuMetrics.
 */
package com.netflix.games.internal

import android.os.SystemClock
import com.netflix.mediaclient.util.CpuMetrics
import com.netflix.mediaclient.util.CpuTimeFormatter

class SystemClocks : Clock {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun nanoTime(): Long {
        return System.nanoTime()
    }

    override fun cpuTime(): Long {
        return CpuMetrics.cpuTime()
    }

    /**
     * Takes a fresh CpuMetrics reading rather than calling cpuTime(), then formats it with
     * CpuTimeFormatter.
     */
    override fun cpuTimeText(): String {
        return CpuTimeFormatter.format(CpuMetrics.cpuTime())
    }
}
