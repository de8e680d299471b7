/*
 * Starts the SDK. start initializes the platform and then, in order, sets up crash reporting,
 * global error logging and QoE reporting, giving each the application context.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.games.performance.crashreporting.CrashReporterProvider.crashReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.logging.ErrorLogging
import com.netflix.mediaclient.service.logging.error.DefaultErrorLogger
import com.netflix.mediaclient.util.AppEnvironment
import com.netflix.nfgsdk.internal.qoe.api.QoeSdk

open class NetflixSdkImpl(
    @JvmField var context: Context,
    @JvmField var platform: NetflixPlatform
) {
    fun start() {
        // Runs first, so the reporting id and agents read below come from an initialized platform.
        platform.initialize()
        val reportingId = platform.reportingId()
        // requireNotNull throws IllegalArgumentException when no SdkConfigAgent is registered.
        // That stops start before error logging and QoE reporting are set up.
        crashReporter()
            .initialize(
                context.getApplicationContext(),
                reportingId,
                platform.agents().appConfig(),
                requireNotNull(platform.agents().getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
            )
        Log.verbose("nf_nfgSdk", "ngp_user_ver=1.9.0+16.15156639")
        Log.debug("nf_nfgSdk", "Log statement for GLE")
        val gleLogger = DefaultErrorLogger(
            context.getApplicationContext(),
            platform.agents().appConfig()
        )
        // The error logger is installed for the current environment only after crash reporting has
        // been set up.
        ErrorLogging.install(AppEnvironment.current(), gleLogger)
        QoeSdk.initialize(context.getApplicationContext(), platform)
        Log.debug("nf_nfgSdk", "NetflixSdkImpl constructor done")
    }

    companion object
}
