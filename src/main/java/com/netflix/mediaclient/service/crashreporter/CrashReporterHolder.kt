/*
 * Hands callers a crash reporter: the companion returns the stored reporter when one is present,
 * and otherwise the Bugsnag reporter object.
 */
package com.netflix.mediaclient.service.crashreporter

import com.netflix.mediaclient.service.crashreporter.bugsnag.BugsnagCrashReporter
import java.util.Arrays

class CrashReporterHolder {

    companion object Provider {
        private var crashReporter: CrashReporter? = null

        private val knownCrashReportOwners: List<String> =
            listOf<String>("com.netflix.starfire")
        private val NON_NETWORK_CRASH_REPORT_OWNER =
            Arrays.asList("com.netflix.bheem", "com.netflix.robin")

        /**
         * Read-only view of the stored reporter. It may be null, so callers that need a non-null
         * reporter go through getReporter.
         */
        val currentReporter: CrashReporter?
            get() {
                return crashReporter
            }

        // Falls back to Bugsnag when no reporter is set.
        fun getReporter(): CrashReporter {
            return (this.currentReporter ?: BugsnagCrashReporter)
        }
    }
}
