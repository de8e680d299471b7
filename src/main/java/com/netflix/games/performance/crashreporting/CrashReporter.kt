/*
 * A crash reporter of the SDK: once initialized, it keeps breadcrumbs, attributes and attachments for the next
 * report, reports handled exceptions, and tells its configuration (and its changes) to a listener.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.config.SdkConfigAgent
import java.io.File

interface CrashReporter {
    val symbolicationId: String

    /** Starts reporting under [token], following the app's foreground state. */
    fun initialize(context: Context, token: String, lifecycle: AppLifecycle, sdkConfigAgent: SdkConfigAgent)

    fun crashReporterConfigFor(context: Context): CrashReporterConfig

    fun logHandledException(throwable: Throwable)

    fun leaveBreadcrumb(message: String)

    fun addAttribute(key: String, value: String)

    fun addAttachment(file: File)

    fun removeAllAttachments()

    fun updatePlayerId(newPlayerId: String?)

    fun registerConfigChangeListener(listener: ConfigChangeListener)
}
