/*
 * Adapts a CrashReporter to the CrashReporterBackend interface, binding it to an Android Context
 * and a ClLogger. Most calls forward unchanged. Handled exceptions go to both the reporter and the
 * logger. Attributes are dropped with a warning whenever the current config asks for data
 * scrubbing. forceCrash throws on its own instead of delegating.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import java.io.File

class CrashReportingServiceImpl constructor(private val context: Context, private val crashReporter: CrashReporter, private val logger: ClLogger) :
        CrashReporterBackend {

    override val symbolicationId: String
        get() = crashReporter.symbolicationId

    override val crashReporterConfig: CrashReporterConfig
        get() = crashReporter.crashReporterConfigFor(context)

    override fun logHandledException(throwable: Throwable) {
        crashReporter.logHandledException(throwable)
        logger.logException(throwable)
    }

    override fun leaveBreadcrumb(message: String) {
        crashReporter.leaveBreadcrumb(message)
    }

    override fun addAttribute(key: String, value: String) {
        if (!crashReporterConfig.shouldScrubData) {
            crashReporter.addAttribute(key, value)
        } else {
            Log.w(TAG, "addAttribute() is not supported because data scrubbing is enabled.")
        }
    }

    override fun addAttachment(file: File) {
        crashReporter.addAttachment(file)
    }

    override fun removeAllAttachments() {
        crashReporter.removeAllAttachments()
    }

    override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        crashReporter.registerConfigChangeListener(listener)
    }

    override fun forceCrash() {
        // Not caught here; it propagates out through the caller.
        throw RuntimeException("Force crash nfgsdk")
    }

    companion object {

        private val TAG = "nf_CrashReportingServiceImpl"
    }

}
