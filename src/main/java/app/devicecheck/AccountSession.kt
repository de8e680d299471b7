/*
 * The device's network session: holds the platform's HTTP client and the dispatcher its calls run
 * on, and the device-id token the service hands out. At start it takes the token a game on this
 * device already keeps in the shared sign-in store, so the games present one device id; a token
 * the service sends later is written back there (DeviceStoreWriter).
 */
package app.devicecheck

import android.content.Context
import app.lifecycle.StatusConstants
import app.platform.agent.AppHost
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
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

    val ngpStore: Lazy<NgpStoreApi> = lazy { serviceProvider().ngpStore }

    fun agentRegistry() = serviceProvider()

    override fun start() {
        ngpStore.value.readDeviceIdStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.NgpDeviceIdStoreBlob> {
            override fun isResponseValid(response: NgpStoreApi.NgpDeviceIdStoreBlob?) = !response?.deviceIdToken.isNullOrEmpty()

            override fun onNgpStoreReadDone(response: NgpStoreApi.NgpDeviceIdStoreBlob?) {
                deviceIdToken = deviceIdToken ?: response?.deviceIdToken
                Log.debug(TAG, logPrefix + "shared device id " + (if (deviceIdToken == null) "none" else "from ${response?.writer}"))
                reportStatus(StatusConstants.OK)
            }
        })
    }

    companion object {
        private const val TAG = "nf_accountSession"
    }
}
