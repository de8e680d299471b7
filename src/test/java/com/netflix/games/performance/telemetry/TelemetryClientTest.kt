/*
 * Tests TelemetryClientImpl built from lambda-backed MetricsGate, MetricsChecker and
 * PlayerAttribution plus a real ClEventSender, with the client logging sender installed against a
 * StubServer before each test. Event tests log through the client and poll the server's client
 * logging events by type. Attribution tests ask shouldEnablePlayerAttribution both directly and
 * through its callback, idling the main looper until the callback answers. One test takes the
 * telemetry API from NetflixGames instead, after turning attribution on in the server's SDK
 * config. stop clears the Logger's event sender and shuts the server down.
 */
package com.netflix.games.performance.telemetry

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.core.TelemetryCore
import com.netflix.games.core.TelemetryState
import com.netflix.games.events.FirstTimeUserExperienceComplete
import com.netflix.games.events.FirstTimeUserExperienceStart
import com.netflix.games.events.FirstTimeUserExperienceStepComplete
import com.netflix.games.events.GameComplete
import com.netflix.games.events.NewGameStart
import com.netflix.games.events.ProgressCheckpointComplete
import com.netflix.games.gating.MetricsChecker
import com.netflix.games.gating.MetricsGate
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.pump
import com.netflix.mediaclient.service.logging.client.ClientLoggingSender
import com.netflix.nfgsdk.internal.GameAppContext
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceStore
import stubserver.GraphqlOperations
import stubserver.StubServer
import stubserver.TelemetryOperations

@RunWith(SdkTestRunner::class)
class TelemetryClientTest {
    private val server = StubServer()

    @Before
    fun start() {
        ClientLoggingSender.install(server.start())
    }

    @After
    fun stop() {
        Logger.setEventSender(null)
        server.shutdown()
    }

    /**
     * The three arguments fix what the gate, the access check and the attribution setting answer;
     * attribution may be null, which the direct check reads as not enabled.
     */
    private fun client(gateOpen: Boolean, access: Boolean, attribution: Boolean?) = TelemetryClientImpl(
        MetricsGate { gateOpen }, MetricsChecker { access }, ClEventSender(), PlayerAttribution { attribution }, TelemetryState()
    )

    /**
     * Keeps events whose type array holds the name in quotes, so "FTUEStart" does not also match
     * "FTUEStartX". It polls up to 100 times, 50 ms apart, and returns an empty list rather than
     * failing, which leaves the failure to the caller's assertion.
     */
    private fun eventsOfType(type: String): List<JSONObject> {
        repeat(100) {
            val found = TelemetryOperations.clEvents(server).filter { it.getJSONArray("type").toString().contains("\"$type\"") }
            if (found.isNotEmpty()) return found
            Thread.sleep(50)
        }
        return emptyList()
    }

    @Test
    fun everyInGameEventReachesTheLoggingEndpointWithItsFields() {
        val telemetry = client(gateOpen = true, access = true, attribution = true)
        telemetry.logEvent(NewGameStart())
        telemetry.logEvent(FirstTimeUserExperienceStart())
        telemetry.logEvent(FirstTimeUserExperienceStepComplete(2.0, "jump", "learn to jump"))
        telemetry.logEvent(FirstTimeUserExperienceComplete())
        telemetry.logEvent(ProgressCheckpointComplete(3.0, "castle", "boss", "first boss"))
        telemetry.logEvent(GameComplete())
        // The game-named event goes out under its own type, game.inGame.LevelUp, with its text
        // under data.data.
        telemetry.logEvent(Custom("game.inGame.LevelUp", "level 4"))
        // The FirstTimeUserExperience events go out as FTUE types, and each type must appear
        // exactly once, so a repeated send fails the count.
        for (type in listOf("NewGameStart", "FTUEStart", "FTUEComplete", "GameComplete")) {
            assertEquals(type, 1, eventsOfType("game.inGame.$type").size)
        }
        assertEquals("jump", eventsOfType("game.inGame.FTUEStepComplete")[0].getJSONObject("data").getString("stepName"))
        val checkpoint = eventsOfType("game.inGame.ProgressCheckpointComplete")[0].getJSONObject("data")
        // A delta of 0.0 works because 3.0 is exact as a double.
        assertEquals(3.0, checkpoint.getDouble("checkpointNumber"), 0.0)
        assertEquals("boss", checkpoint.getString("checkpointType"))
        assertEquals("level 4", eventsOfType("game.inGame.LevelUp")[0].getJSONObject("data").getString("data"))
    }

    @Test
    fun aRawEventIsSentAsTheGameSerializedIt() {
        // JSON text is sent as a nested object under event, so score reads back as the number 12.
        client(gateOpen = true, access = true, attribution = null).sendCLEvent("device-7", "{\"score\":12}")
        val raw = eventsOfType("RawEvent").single()
        assertEquals("device-7", raw.getString("deviceSessionId"))
        assertEquals(12, raw.getJSONObject("event").getInt("score"))
    }

    @Test
    fun aRawEventThatIsNotJsonIsSentAsTheWholeText() {
        // Text that is not JSON is sent as one plain string under event.
        client(gateOpen = true, access = true, attribution = null).sendCLEvent("device-7", "level 4 reached")
        assertEquals("level 4 reached", eventsOfType("RawEvent").single().getString("event"))
    }

    /**
     * Returns the callback result's data, or null if no callback arrives within 500 passes 20 ms
     * apart (about 10 seconds). Idling the main looper on each pass lets a callback posted there
     * run.
     */
    private fun ask(telemetry: TelemetryCore): Boolean? {
        var answer: NetflixResult<Boolean>? = null
        telemetry.shouldEnablePlayerAttribution { answer = it }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            answer?.let { return it.data }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theSdksTelemetryReadsAttributionFromTheStandInsConfigAndWaitsForTheAccessCheck() {
        // Attribution is turned on in the server's SDK config before the telemetry API is fetched.
        StubServer.services.filterIsInstance<GraphqlOperations>().single().sdkConfig.playerAttributionEnabled = true
        // The SDK keeps the application of its first start in this sandbox, and reads its endpoint there.
        PreferenceStore(GameAppContext.getInstance(ApplicationProvider.getApplicationContext()).appContext)
            .putString("endpoint_url", server.baseUrl)
        val telemetry = NetflixGames.getInstance().telemetryApi
        // The direct answer turns true once the config with attribution on has been read, yet the
        // callback answer below is still false.
        assertTrue(pump(10_000) { telemetry.shouldEnablePlayerAttribution() })
        // No player has access here (the ESN is hidden), so once the access service's check has decided, the answer is no.
        assertEquals(false, ask(telemetry as TelemetryCore))
    }

    @Test
    fun playerAttributionNeedsTheGateTheAccessAndTheConfiguration() {
        // With gate, access and configuration all on, both the direct answer and the callback
        // answer are true.
        assertTrue(client(gateOpen = true, access = true, attribution = true).shouldEnablePlayerAttribution())
        assertEquals(true, ask(client(gateOpen = true, access = true, attribution = true)))
        // Closing the gate alone, or below denying access alone, makes the callback answer false
        // even with attribution configured on.
        assertEquals(false, ask(client(gateOpen = false, access = true, attribution = true)))
        assertEquals(false, ask(client(gateOpen = true, access = false, attribution = true)))
        // With no attribution value, the direct check answers false even when the gate and access
        // are open.
        assertFalse(client(gateOpen = true, access = true, attribution = null).shouldEnablePlayerAttribution())
    }
}
