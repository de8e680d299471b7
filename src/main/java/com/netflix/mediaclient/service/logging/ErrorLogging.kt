/*
 * Global error logging: install makes the given reporter the first to hear of every uncaught
 * exception in the process; the reporter hands each on to the handler that was installed before.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.logging.error.UncaughtExceptionReporter
import com.netflix.mediaclient.util.AppEnvironment

object ErrorLogging {
    @JvmStatic
    fun install(environment: AppEnvironment, reporter: UncaughtExceptionReporter) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> reporter.reportException(thread, e, previous) }
        Log.debug("nf_ErrorLogging", "installed for $environment")
    }
}
