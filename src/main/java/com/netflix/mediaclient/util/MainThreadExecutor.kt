/*
 * Posts work to the main thread through one shared Handler on the main looper.
 */
package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

object MainThreadExecutor {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val mainHandler: Handler = handler

    /** Fails when called off the main thread. */
    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "not on the main thread" }
    }
}
