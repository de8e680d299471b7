/*
 * What the crash-reporting API hands its calls to.
 */
package com.netflix.games.performance.crashreporting

import java.io.File

/**
 * Holds the same calls as CrashReporter except initialize, updatePlayerId and the per-context
 * config lookup; here the config is a plain property, and forceCrash is added.
 */
interface CrashReporterBackend {
    val symbolicationId: String

    val crashReporterConfig: CrashReporterConfig

    fun logHandledException(throwable: Throwable)

    fun leaveBreadcrumb(message: String)

    fun addAttribute(key: String, value: String)

    fun addAttachment(file: File)

    fun removeAllAttachments()

    fun registerConfigChangeListener(listener: ConfigChangeListener)

    fun forceCrash()
}
