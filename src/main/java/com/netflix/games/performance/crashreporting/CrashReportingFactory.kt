/*
 * Assembles the crash-reporting stack. The shared CrashReporter from CrashReporterProvider is
 * wrapped in CrashReportingServiceImpl with the app context and logger, and that is wrapped in
 * CrashReportingFacade.
 */
package com.netflix.games.performance.crashreporting

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.AppContextProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

object CrashReportingFactory {
    /**  The factory method which injects the [CrashReporterBackend] components. */
    @JvmStatic
    fun create(logger: ClLogger, @Suppress("UNUSED_PARAMETER") sdkConfigAgent: SdkConfigAgent, metrics: AppContextProvider)
            : CrashReportingApi {
        return CrashReportingFacade(CrashReportingServiceImpl(metrics.appContext, CrashReporterProvider.crashReporter(), logger))
    }
}
