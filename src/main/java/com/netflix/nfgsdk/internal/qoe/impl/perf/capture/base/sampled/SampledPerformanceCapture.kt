/*
 * Gathers named numeric samples on a timer driven by the owning thread's handler (a HandlerProvider). start
 * posts a task that calls captureSample and then reposts itself after interval milliseconds, and
 * stop removes that task. Subclasses pass values through recordValue into one MetricStatistics per
 * name. getMetrics exports only the names that have samples.
 */
package com.netflix.nfgsdk.internal.qoe.impl.perf.capture.base.sampled

import android.os.Build
import android.text.TextUtils

import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.api.performance.CompositeMetricsListener
import com.netflix.nfgsdk.internal.qoe.b.b.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.b.b.e.MetricStatistics
import com.netflix.nfgsdk.internal.qoe.impl.perf.capture.base.PerformanceCapture

abstract class SampledPerformanceCapture constructor(captureType: CaptureType, parent: CompositeMetricsListener?, owner: HandlerProvider, interval: Long) : PerformanceCapture(captureType, parent) {
    companion object : LogTag("PerformanceCapture")

    /**
     * Entries are created on first use and never removed, so reset only empties them.
     * LinkedHashMap keeps the order in which names were first recorded.
     */
    protected val metricMap: MutableMap<String, MetricStatistics> = LinkedHashMap()
    private val owner: HandlerProvider
    private val interval: Long

    // Takes a sample and reschedules itself on the capture thread.
    private val periodicTask: Runnable = object : Runnable {
        override fun run() {
            if (!ActivityUtils.isRobolectric()) {
                assertThread("PerformanceCapture")
            }
            captureSample()
            // The task reposts only after sampling, so each period is the interval plus the
            // sampling time. removeCallbacks in stop cancels whichever post is still pending.
            owner.getHandler().postDelayed(this, interval)
        }
    }

    init {
        this.owner = owner
        this.interval = interval
    }

    final override fun start() {
        super.start()
        // The first sample is posted rather than run directly, so it is taken on the capture
        // thread once the handler reaches it.
        owner.getHandler().post(periodicTask)
    }

    final override fun stop() {
        super.stop()
        owner.getHandler().removeCallbacks(periodicTask)
    }

    fun recordValue(name: String, value: Double) {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            assertThread("PerformanceCapture")
        }
        (metricMap[name]
                ?: MetricStatistics(name).also { metricMap.put(name, it) }).add(value)
    }

    override fun hasData(): Boolean {
        val thingsToUpload: Map<String, MetricStatistics> = metricMap
        if (!thingsToUpload.isEmpty()) {
            for (entry in thingsToUpload.entries) {
                if (entry.value.hasValues()) {
                    return true
                }
            }
        }
        return false
    }

    final override fun getMetrics(): Map<String, SummaryStatistics> {
        val hashMap: MutableMap<String, SummaryStatistics> = LinkedHashMap()
        for (entry in metricMap.entries) {
            if (entry.value.hasValues()) {
                entry.value.toSummaryStatistics()?.let { hashMap.put(entry.key, it) }
            }
        }
        return hashMap
    }

    override fun reset() {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            assertThread("PerformanceCapture")
        }
        for (entry in metricMap.entries) {
            // Clearing in place keeps each name, so hasData and getMetrics see no samples until
            // recordValue runs again.
            entry.value.reset()
        }
    }
}
