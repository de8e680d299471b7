package example

import android.app.Application
import android.os.Looper
import app.devicecheck.AccountSession
import app.logging.DeviceAgent
import com.netflix.games.testing.platformClientContext
import com.netflix.mediaclient.service.NetflixPlatformImpl
import drm.widevine.HttpClientFactory
import endpoint.ServiceEndpoint
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import logging.DeviceInfoFactory
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceStore
import store.CacheStore

/**
 * The platform part's scene: the endpoint setting pointed at the stand-in server at [serverUrl],
 * the platform's endpoint, device and network-session agents brought up by initialize(), what
 * each came up with, and an agent's GraphQL request through the session's queue to the server.
 */
object PlatformScene {
    fun run(app: Application, serverUrl: String) {
        val clientContext = platformClientContext(app, "the platform scene opens no SDK screen")
        val preferences = PreferenceStore(app).apply { putString(ServiceEndpoint.KEY_ENDPOINT_URL, serverUrl) }
        val endpoint = ServiceEndpoint(clientContext, emptyList(), preferences)
        val device = DeviceAgent(clientContext, DeviceInfoFactory.create(app)!!, emptyList())
        val session = AccountSession(
            clientContext, listOf(endpoint.getAgentName(), device.getAgentName()),
            HttpClientFactory(app, CacheStore()), Dispatchers.IO,
        )
        val platform = NetflixPlatformImpl(clientContext, listOf(endpoint, device, session), emptyList())
        println("platform: initialize() -> ${platform.initialize().getStatusCode()}")
        val deadline = System.currentTimeMillis() + 10_000
        while (!platform.isInitialized() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        println("platform: initialized=${platform.isInitialized()} status=${platform.initialize().getStatusCode()}")
        platform.agents().agents.values.forEach { println("platform: agent ${it.getAgentName()} ready=${it.isReady()}") }
        println("platform: endpoint ${endpoint.baseUrl}, GraphQL ${endpoint.graphqlUrl}, MSL ${endpoint.mslUrl}")
        println("platform: device ESN ${device.esn}")
        println("platform: shared device id ${session.deviceIdToken ?: "none yet"}")
        val call = CoroutineScope(Dispatchers.IO).async { runCatching { device.graphQLClient.query(SdkConfigQuery()) } }
        while (!call.isCompleted && System.currentTimeMillis() < deadline + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val config = call.getCompleted().map { it.dataOrThrow().ngpSdkConfig }
        println("platform: SDK config through the queue: friends enabled=${config.getOrNull()?.ngpSocialFeatureFlags?.friends?.enabled} ${config.exceptionOrNull() ?: ""}")
    }
}
