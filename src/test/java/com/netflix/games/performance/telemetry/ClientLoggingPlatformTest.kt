/*
 * Stores the StubServer URL in the preferences of the SDK's app context, starts NetflixGames and
 * sends one probe event through ClEventSender. The test polls the server's envelopes for the
 * probe. It then checks the envelope's source, schema and schema version, and that the probe event
 * carries Device, OsVersion, ScreenResolution and GameSdkVersion contexts.
 */
package com.netflix.games.performance.telemetry

import androidx.test.core.app.ApplicationProvider
import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.games.testing.SdkTestRunner
import com.netflix.nfgsdk.internal.GameAppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import preferences.PreferenceStore
import stubserver.StubServer
import stubserver.TelemetryOperations

@RunWith(SdkTestRunner::class)
class ClientLoggingPlatformTest {
    private val server = StubServer()

    @After
    fun stop() {
        Logger.setEventSender(null)
        server.shutdown()
    }

    @Test
    fun theStartGivesTheEnvelopesTheirSourceSchemaAndDeviceContexts() {
        val url = server.start()
        // The endpoint is written through GameAppContext's appContext, the application the SDK
        // reads it from.
        PreferenceStore(GameAppContext.getInstance(ApplicationProvider.getApplicationContext()).appContext).putString("endpoint_url", url)
        NetflixGames.getInstance()
        ClEventSender().sendEvent("platform-probe", "{\"score\":1}")
        var envelope: org.json.JSONObject? = null
        // Polls up to 200 times, 50 ms apart; once the envelope is found, the elvis keeps it and
        // the sleep is skipped for the remaining passes.
        repeat(200) {
            envelope = envelope ?: TelemetryOperations.clEnvelopes(server).firstOrNull { it.toString().contains("platform-probe") }
            if (envelope == null) Thread.sleep(50)
        }
        val posted = checkNotNull(envelope) { "no envelope reached the stand-in" }
        assertEquals("androidGame", posted.getString("source"))
        assertEquals("netflixApp", posted.getString("schema"))
        assertEquals("4.0.7-1.844.0", posted.getString("schemaVersion"))
        val events = posted.getJSONArray("events")
        val probe = (0 until events.length()).map { events.getJSONObject(it) }.single { it.toString().contains("platform-probe") }
        val contexts = probe.getJSONArray("contexts").toString()
        // Contexts are matched as text in the serialized array, so only each type field counts and
        // the contexts' other values are ignored.
        for (type in listOf("Device", "OsVersion", "ScreenResolution", "GameSdkVersion")) {
            assertTrue(type, contexts.contains("\"type\":\"$type\""))
        }
    }
}
