/*
 * The device's network session: holds the platform's HTTP client and the dispatcher its calls run
 * on, and the device-id token the service hands out. At start it brings up the request queue and,
 * over it, the platform's GraphQL client to the endpoint setting's GraphQL URL, which every agent
 * sends through; then it takes the token a game on this device already keeps in the shared sign-in
 * store, so the games present one device id; a token the service sends later is written back there
 * (DeviceStoreWriter).
 */
package app.devicecheck

import android.content.Context
import app.lifecycle.StatusConstants
import app.platform.agent.AppHost
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.netflix.android.volley.RequestQueue
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.impl.MetricGraphQlClient
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloConfig
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import drm.widevine.HttpClientFactory
import endpoint.ServiceEndpoint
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

    /** The device as the service knows it: its device id token ("" before one is known). */
    class Info(val deviceId: String)

    fun info(): Info = Info(deviceIdToken.orEmpty())

    /** The queue the SDK's data requests go out on, started with the session. */
    val requestQueue: RequestQueue by lazy { RequestQueue(NoCache(), BasicNetwork(HurlStack()), 4).apply { start() } }

    override fun start() {
        serviceProvider().getAgent(ServiceEndpoint::class.java)?.let { endpoint ->
            val config = NetflixApolloConfig(endpoint.graphqlUrl.toString(), requestQueue)
            serviceProvider().graphQLClient = MetricGraphQlClient(NetflixApolloClient(config))
        }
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
