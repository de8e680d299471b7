/*
 * Logs the in-game events and one raw event, then polls the stub's client-logging store until a
 * raw event appears or about 5 s pass. It prints only the in-game and RawEvent entries found
 * there. It then reads the attribution flag, and finally shapes Robolectric's connectivity shadow
 * twice, first to report a validated internet network and then to report no active network, asking
 * the connectivity service about each state.
 */
package example

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.events.FirstTimeUserExperienceComplete
import com.netflix.games.events.FirstTimeUserExperienceStart
import com.netflix.games.events.FirstTimeUserExperienceStepComplete
import com.netflix.games.events.GameComplete
import com.netflix.games.events.NewGameStart
import com.netflix.games.events.ProgressCheckpointComplete
import com.netflix.games.performance.telemetry.Custom
import com.netflix.games.performance.telemetry.TelemetryExtendedApi
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.TelemetryOperations

/**
 * The telemetry scene: the game logs each kind of in-game event and a raw client-logging
 * event, and the scene prints what the stand-in's client-logging endpoint received; it asks for the
 * player-attribution flag, then for connectivity with the network on and off.
 */
object TelemetryScene {
    fun run(server: StubServer) {
        val games = NetflixGames.getInstance()
        val telemetry = games.telemetryApi
        listOf(
            NewGameStart(),
            FirstTimeUserExperienceStart(),
            FirstTimeUserExperienceStepComplete(1.0, "move", "learn to move"),
            FirstTimeUserExperienceComplete(),
            ProgressCheckpointComplete(1.0, "forest", "gate", "first gate"),
            GameComplete(),
            Custom("game.inGame.LevelUp", "level 2"),
        ).forEach { telemetry.logEvent(it) }
        (telemetry as TelemetryExtendedApi).sendCLEvent("example-device", "{\"score\":42}")
        // Polls 100 times at 50 ms, about 5 s at most. Once a RawEvent shows up, each remaining
        // iteration returns at once without sleeping, which ends the wait.
        repeat(100) {
            // optString on the type array gives its JSON text, so contains matches the name
            // anywhere inside it.
            if (TelemetryOperations.clEvents(server).any { it.optString("type").contains("RawEvent") }) return@repeat
            Thread.sleep(50)
        }
        for (event in TelemetryOperations.clEvents(server)) {
            val types = event.getJSONArray("type").let { t -> (0 until t.length()).map(t::getString) }
            // Events whose types include neither a game.inGame name nor RawEvent are skipped.
            val type = types.firstOrNull { it.startsWith("game.inGame") || it == "RawEvent" } ?: continue
            println("telemetry: endpoint got $type ${event.optJSONObject("data") ?: event.optJSONObject("event") ?: ""}")
        }
        println("telemetry: player attribution enabled=${telemetry.shouldEnablePlayerAttribution()}")

        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        // An active network with both INTERNET and VALIDATED capabilities is what the "on" state
        // consists of.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        println("connectivity: network on, online=${games.connectivityService.isOnline()}")
        // For "off", the default network is marked inactive and the active network info is
        // cleared.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)
        println("connectivity: network off, online=${games.connectivityService.isOnline()}")
    }
}
