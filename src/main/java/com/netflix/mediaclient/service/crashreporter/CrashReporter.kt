/*
 * A crash-report service client: prepared and started with the reporter id, it keeps breadcrumbs
 * and reports throwables.
 */
package com.netflix.mediaclient.service.crashreporter

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig

interface CrashReporter {
    fun prepare(context: Context)

    fun start(context: Context, crashReporterId: String)

    fun getConfig(context: Context): CrashReporterConfig

    fun leaveBreadcrumb(breadcrumb: String)

    fun report(t: Throwable)
}
