/*
 * Provides a thread-name check that the sampled captures use to confirm they run on their owning
 * thread.
 */
@file:JvmName("ThreadAssertions")

package com.netflix.nfgsdk.internal.qoe.impl.perf.capture.base.sampled

import com.netflix.mediaclient.util.DebugUtils

/**
 * In debug builds, fails when the caller is not running on the thread with the given name.
 */
@Throws(IllegalStateException::class)
fun assertThread(threadName: String): Boolean {
    if (DebugUtils.isDebugBuild() && threadName != Thread.currentThread().name) {
        throw IllegalStateException(("Current thread named " + Thread.currentThread().name + ", should have been " + threadName).toString())
    }
    // Release builds skip the name check, and a mismatch in debug builds throws, so the only value
    // returned is true.
    return true
}
