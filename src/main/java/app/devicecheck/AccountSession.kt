/*
 * The device's network session: holds the platform's HTTP client and the dispatcher its calls run
 * on, and the device-id token the service hands out (kept as the device-id token in the shared
 * store by DeviceStoreWriter).
 */
package app.devicecheck

import android.content.Context
import app.platform.agent.AppHost
import com.netflix.nfgsdk.internal.PlatformClientContext
import drm.widevine.HttpClientFactory
import kotlinx.coroutines.CoroutineDispatcher

class AccountSession(
    context: PlatformClientContext,
    dependencies: List<String>,
    val httpClient: HttpClientFactory,
    val scheduler: CoroutineDispatcher,
) : AppHost(context, dependencies) {
    @JvmField
    val logPrefix: String = "[${context.getPackageName()}] "

    @JvmField
    val context: Context = application

    @Volatile
    @JvmField
    var deviceIdToken: String? = null

    fun agentRegistry() = serviceProvider()
}
