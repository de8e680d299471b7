/*
 * Exposes a CrashReporterBackend through CrashReportingApi and CrashReportingExtendedApi. Every
 * call forwards directly except the attachment calls, which are skipped unless the current config
 * enables attachments.
 */
package com.netflix.games.performance.crashreporting

import java.io.File

class CrashReportingFacade(private val backend: CrashReporterBackend) : CrashReportingApi, CrashReportingExtendedApi {

    override fun getSymbolicationId() = backend.symbolicationId

    override fun getCrashReporterConfig() = backend.crashReporterConfig

    override fun logHandledException(throwable: Throwable) = backend.logHandledException(throwable)

    override fun leaveBreadcrumb(breadCrumb: String) = backend.leaveBreadcrumb(breadCrumb)

    override fun addAttribute(key: String, value: String) = backend.addAttribute(key, value)

    override fun addAttachment(file: File) {
        // The config is read fresh on each call. While attachments are off, both adding and
        // removing do nothing, so files added earlier stay attached.
        if (getCrashReporterConfig().isAttachmentEnabled) {
            backend.addAttachment(file)
        }
    }

    override fun removeAllAttachments() {
        if (getCrashReporterConfig().isAttachmentEnabled) {
            backend.removeAllAttachments()
        }
    }

    override fun registerConfigChangeListener(listener: ConfigChangeListener) = backend.registerConfigChangeListener(listener)

    override fun forceCrash() = backend.forceCrash()
}
