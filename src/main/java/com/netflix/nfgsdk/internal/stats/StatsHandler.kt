/*
 * A Handler on the given Looper that passes any Exception thrown while dispatching a message to
 * the supplied ExceptionHandler as ERROR_UNKNOWN, so it does not escape the looper thread.
 */
package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.android.api.stats.StatsStatus

internal class StatsHandler(looper: Looper, private val exceptionHandler: ExceptionHandler) :
    Handler(looper) {

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (exception: Exception) {
            exceptionHandler.onError(StatsStatus.ERROR_UNKNOWN, exception)
        }
    }

    internal interface ExceptionHandler {

        fun onError(status: StatsStatus, exception: Exception)
    }
}
