/*
 * Runs metrics jobs on one background looper: the thread starts when the object is built, and
 * every getHandler caller gets the same Handler.
 */
package com.netflix.nfgsdk.internal.qoe.performance.capture

import android.os.Handler
import android.os.HandlerThread
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.qoe.b.b.HandlerProvider

/**
 * [HandlerProvider] used to run jobs off the main thread
 **/
internal class PerformanceCaptureHandler : HandlerProvider {

    private val handlerThread = HandlerThread("PerformanceCapture")

    private val threadHandler: Handler

    init {
        // Must run before reading looper, because getLooper returns null for an unstarted thread.
        handlerThread.start()
        threadHandler = Handler(handlerThread.looper)
    }

    override fun getHandler() = threadHandler

    companion object : LogTag("PerfHandlerThread")
}
