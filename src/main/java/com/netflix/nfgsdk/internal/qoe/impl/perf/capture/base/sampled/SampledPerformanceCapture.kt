/*
 * Gathers named numeric samples on a timer driven by the owning CaptureThread's handler. start
 * posts a task that calls captureSample and then reposts itself after interval milliseconds, and
 * stop removes that task. Subclasses pass values through recordValue into one SampleStatistics per
 * name. getMetrics exports only the names that have samples.
 */
package com.netflix.nfgsdk.internal.qoe.impl.perf.capture.base.sampled

import android.os.Build
import android.text.TextUtils

import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.util.RobolectricUtils
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureListener
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureType
import com.netflix.nfgsdk.internal.qoe.impl.perf.CaptureThread
import com.netflix.nfgsdk.internal.qoe.impl.perf.capture.SampleStatistics
import com.netflix.nfgsdk.internal.qoe.impl.perf.capture.base.PerformanceCapture

abstract class SampledPerformanceCapture constructor(captureType: CaptureType, parent: CaptureListener?, owner: CaptureThread, interval: Long) : PerformanceCapture(captureType, parent) {
    companion object : LogTag("PerformanceCapture")

    /**
     * Entries are created on first use and never removed, so reset only empties them.
     * LinkedHashMap keeps the order in which names were first recorded.
     */
    protected val metricMap: MutableMap<String, SampleStatistics> = LinkedHashMap()
    private val owner: CaptureThread
    private val interval: Long

    // Takes a sample and reschedules itself on the capture thread.
    private val periodicTask: Runnable = object : Runnable {
        override fun run() {
            if (!RobolectricUtils.isRobolectric()) {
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
                ?: SampleStatistics(name).also { metricMap.put(name, it) }).addSample(value)
    }

    override fun hasData(): Boolean {
        val thingsToUpload: Map<String, SampleStatistics> = metricMap
        if (!thingsToUpload.isEmpty()) {
            for (entry in thingsToUpload.entries) {
                if (entry.value.hasSamples()) {
                    return true
                }
            }
        }
        return false
    }

    final override fun getMetrics(): Map<String, SummaryStatistics> {
        val hashMap: MutableMap<String, SummaryStatistics> = LinkedHashMap()
        for (entry in metricMap.entries) {
            if (entry.value.hasSamples()) {
                hashMap.put(entry.key, entry.value.toSummaryStatistics())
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
            entry.value.clear()
        }
    }
}
