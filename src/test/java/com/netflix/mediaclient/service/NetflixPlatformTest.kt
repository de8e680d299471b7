/*
 * Checks NetflixPlatformImpl built from three agents: a service endpoint pointed at the stub
 * server, a device agent and a network session that depends on both. initialize() starts the
 * agents, and the outcome comes through listeners as the test pumps the main looper. The tests
 * cover a successful start (device ESN and GraphQL URL), a query through the session's queue, a
 * device id read from another game's shared store, a listener added during the outcome, and a
 * start that fails when Widevine is unsupported.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.devicecheck.AccountSession
import app.logging.DeviceAgent
import com.google.gson.Gson
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.platformClientContext
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.b.DeviceConstants
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import device.OtherGameStore
import device.WidevineMediaDrm
import drm.widevine.HttpClientFactory
import endpoint.ServiceEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import logging.DeviceInfoFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceStore
import store.CacheStore
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class NetflixPlatformTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val server = StubServer()
    private val clientContext = platformClientContext(app, "no SDK UI in this test")

    @After
    fun tearDown() {
        server.shutdown()
        // WidevineMediaDrm.supported is global, so it is reset here; otherwise the failing test
        // would leave it false for the tests after it.
        WidevineMediaDrm.supported = true
    }

    /** The agents as the platform composes them: the network session waits for endpoint and device. */
    private fun platform(): Pair<NetflixPlatformImpl, AccountSession> {
        // The endpoint URL must be stored before ServiceEndpoint is built; the first test checks
        // that graphqlUrl resolves to this server.
        val preferences = PreferenceStore(app).apply { putString(ServiceEndpoint.KEY_ENDPOINT_URL, server.start()) }
        val endpoint = ServiceEndpoint(clientContext, emptyList(), preferences)
        val device = DeviceAgent(clientContext, DeviceInfoFactory.create(app)!!, emptyList())
        // Lists the endpoint and device agent names as the agents this session waits for.
        val session = AccountSession(
            clientContext, listOf(endpoint.getAgentName(), device.getAgentName()),
            HttpClientFactory(app, CacheStore()), Dispatchers.IO,
        )
        return NetflixPlatformImpl(clientContext, listOf(endpoint, device, session), emptyList()) to session
    }

    /** initialize() starts the agents; on the main thread the outcome comes as the looper runs. */
    private fun initialize(platform: NetflixPlatformImpl): Status {
        // The listener is added after initialize() is started; the loop below catches success
        // through isInitialized() even if onInitialized was missed.
        platform.initialize()
        var outcome: Status? = null
        platform.addListener(object : NetflixPlatformListener {
            override fun onInitialized(userAgent: com.netflix.mediaclient.service.user.UserAgent) = Unit
            override fun onInitializationFailed(status: Status) {
                outcome = status
            }
        })
        idleUntil { outcome != null || platform.isInitialized() }
        // This second call returns the status the tests check, once the first attempt has
        // succeeded or failed.
        return platform.initialize()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Pumps the main looper every 10 ms for at most 10 seconds, then returns quietly; a
        // timeout surfaces only through the caller's assertions.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun initializeBringsUpTheAgentsWithTheDevicesEsnAndTheServersEndpoint() {
        val (platform, session) = platform()

        assertTrue(initialize(platform).isSuccess())
        assertTrue(platform.isInitialized() && session.isReady())
        val device = platform.agents().getAgent(DeviceAgent::class.java)!!
        assertTrue(device.esn!!.startsWith(DeviceConstants.getPrefix()))
        assertTrue(device.esn!!.contains(WidevineMediaDrm.SYSTEM_ID))
        val endpoint = platform.agents().getAgent(ServiceEndpoint::class.java)!!
        assertEquals(server.baseUrl + "/graphql", endpoint.graphqlUrl.toString())
    }

    @Test
    fun anAgentsGraphQlRequestGoesThroughTheSessionsQueueToTheServer() {
        val (platform, _) = platform()
        assertTrue(initialize(platform).isSuccess())

        val device = platform.agents().getAgent(DeviceAgent::class.java)!!
        // The query runs on an IO thread so that the main looper can be pumped while it waits.
        val call = CoroutineScope(Dispatchers.IO).async { device.graphQLClient.query(SdkConfigQuery()) }
        idleUntil { call.isCompleted }

        assertEquals(true, call.getCompleted().dataOrThrow().ngpSdkConfig.ngpSocialFeatureFlags?.friends?.enabled)
        // Exactly one operation reached the server, the config query itself.
        assertEquals("NgpSdkConfig", server.operations.single().name)
    }

    @Test
    fun theNetworkSessionTakesTheDeviceIdAnotherGameKeepsInTheSharedStore() {
        // Puts a device id blob into another game's shared store before the platform is built, so
        // that the session can read it during startup.
        OtherGameStore.install("com.example.othergame").entries["ngpdeviceidstore"] =
            Gson().toJson(NgpStoreApi.NgpDeviceIdStoreBlob().apply { deviceIdToken = "device-of-other-game" })
        val (platform, session) = platform()

        assertTrue(initialize(platform).isSuccess())
        assertEquals("device-of-other-game", session.deviceIdToken)
    }

    @Test
    fun aUserAgentListenerAddedWhenThePlatformTellsItsOutcomeHearsItOnce() {
        val (platform, _) = platform()
        var heard = 0
        val waiter = object : UserAgentListener {
            override fun onUserAgentReady(userAgent: com.netflix.mediaclient.service.user.UserAgent) { heard++ }
            override fun onUserAgentFailed(status: Status?) { heard++ }
        }
        platform.addListener(object : NetflixPlatformListener {
            // The waiter is added from inside the outcome callback, and it must still be told
            // exactly once, whichever outcome occurs.
            override fun onInitialized(userAgent: com.netflix.mediaclient.service.user.UserAgent) = platform.addUserAgentListener(waiter)
            override fun onInitializationFailed(status: Status) = platform.addUserAgentListener(waiter)
        })

        initialize(platform)

        assertEquals(1, heard)
    }

    @Test
    fun aDeviceWithoutWidevineFailsThePlatformAndItsDependentsNeverStart() {
        WidevineMediaDrm.supported = false
        val (platform, session) = platform()

        val status = initialize(platform)

        assertEquals(StatusCode.MSL_DRM_UNSUPPORTED_SCHEME, status.getStatusCode())
        assertFalse(platform.isInitialized())
        // The session depends on the device agent, so its init is never called once the device
        // agent has failed.
        assertFalse(session.isInitCalled())
    }
}
