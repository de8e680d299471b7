/*
 * Bootstraps the SDK during construction. It first initialises the crash reporter with the
 * application context, the configuration agent and a crash reporter id. It then reads a manifest
 * meta-data flag that can switch logging off before any later log call runs. Finally it installs
 * the crash handler and initialises the ManagerHolderSingleton with the context and platform.
 */
package deeplink

import activitylistener.ManagerHolderSingleton
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import app.logging.CrashHandlerInstaller
import app.platform.agent.AgentRegistry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.GameAppContext
import crashreporter.CrashReporter
import crashreporter.CrashReporterProvider
import crashreporter.DefaultCrashReporter
import telratix.TelraTixContext

class NetflixSdkImpl(val appContext: GameAppContext, val platform: NetflixPlatform) {

    init {
        // The casts assume the provider returns a DefaultCrashReporter and the registry is an
        // AgentRegistry. Any other type throws ClassCastException out of the constructor.
        val crashReporter: CrashReporter =
            CrashReporterProvider.get()

        (crashReporter as DefaultCrashReporter).initialize(
            appContext.applicationContext,
            (platform.agentRegistry as AgentRegistry).configurationAgent,
            appContext.crashReporterId
        )

        try {
            val applicationInfo: ApplicationInfo = appContext.applicationContext.packageManager.getApplicationInfo(
                appContext.packageName,
                PackageManager.GET_META_DATA
            )
            // A missing meta-data bundle or an absent key leaves logging enabled, since getBoolean
            // defaults to false.
            val metadata: Bundle? = applicationInfo.metaData
            if (metadata != null) {
                val isBoolean =
                    metadata.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)
                if (isBoolean) {
                    Log.disable()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package cannot be found, logging is disabled as well.
            Log.disable()
        }

        Log.info("", "")
        Log.debug("", "Log statement for GLE")
        installLogging(appContext.applicationContext)

        ManagerHolderSingleton.instance.initialize(appContext.applicationContext, platform)

        Log.debug("", "NetflixSdkImpl constructor done")
    }

    companion object {
        /**
         * Being static, this can install the crash handler without constructing the SDK.
         */
        @JvmStatic
        fun installLogging(context: Context) {
            CrashHandlerInstaller.installCrashHandler(TelraTixContext(context))
        }
    }
}
