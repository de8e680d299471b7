/*
 * Sends crash reports and breadcrumbs through the Bugsnag SDK. start must run first: it stores the
 * reporter id, builds the config with the device GUID, configures and starts Bugsnag, and
 * registers a callback that tags each event. The config and id are lateinit, so prepare, getConfig
 * or a tagged event before start throws UninitializedPropertyAccessException.
 */
package com.netflix.mediaclient.service.crashreporter.bugsnag

import android.content.Context
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.EndpointConfiguration
import com.bugsnag.android.Event
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.crashreporter.CrashReporter
import com.netflix.nfgsdk.internal.identity.DeviceIdentity
import preferences.PreferenceStore
import endpoint.ServiceEndpoint

object BugsnagCrashReporter : CrashReporter {

    private lateinit var config: CrashReporterConfig
    private lateinit var crashReporterId: String

    /**
     * Reads crashReporterId, so it only works after setCrashReporterId has run; start keeps that
     * order.
     */
    override fun prepare(context: Context) {
        setConfig(
            CrashReporterConfig(
                crashReporterIdOrThrow(),
                DeviceIdentity.getGuid(context)
            )
        )
    }

    private fun setConfig(newConfig: CrashReporterConfig) {
        config = newConfig
    }

    private fun currentConfig(): CrashReporterConfig {
        return config
    }

    private fun setCrashReporterId(id: String) {
        crashReporterId = id
    }

    private fun crashReporterIdOrThrow(): String {
        return crashReporterId
    }

    override fun start(context: Context, crashReporterId: String) {
        setCrashReporterId(crashReporterId)
        prepare(context)
        val bugsnagConfig = Configuration(currentConfig().projectId).apply {
            // Bugsnag keeps at most the newest 100 breadcrumbs per report.
            setMaxBreadcrumbs(100)
            // Reports go to the crash endpoint under the SDK's endpoint setting when it is set.
            PreferenceStore(context).getString(ServiceEndpoint.KEY_ENDPOINT_URL)?.trimEnd('/')?.let {
                // Trimming the trailing '/' keeps the appended paths from having a double slash.
                // With no stored value, Bugsnag's default endpoints stay in place.
                setEndpoints(EndpointConfiguration("$it/log/crash/notify", "$it/log/crash/sessions"))
            }
        }

        Bugsnag.start(context, bugsnagConfig)
        // Bugsnag runs this for each event before sending it. addMetadata returns true, so no
        // event is dropped.
        Bugsnag.addOnError { addMetadata(it) }
    }

    override fun getConfig(context: Context): CrashReporterConfig {
        return currentConfig()
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        Bugsnag.leaveBreadcrumb(breadcrumb)
    }

    override fun report(t: Throwable) {
        Bugsnag.notify(t)
    }

    private fun addMetadata(event: Event): Boolean {
        Log.error("nf_BugsnagCrashReporter","Bugsnag onError");

        // Each report carries the device GUID captured by prepare.
        event.addMetadata("User","guid", currentConfig().crashGuid);
        event.addMetadata("Netflix","nativeSdkVersion", "");
        return true;
    }
}
