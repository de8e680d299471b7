package com.netflix.mediaclient.service.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import preferences.PreferenceStore
import stubserver.GraphqlOperations
import stubserver.StubServer

/**
 * The platform's config agent: the game's player config for a context from the server, through the
 * player config cache; the trial status and played flag of the current platform game.
 */
@RunWith(SdkTestRunner::class)
class PlayerConfigTest {
    private val graphql = StubServer.services.filterIsInstance<GraphqlOperations>().single()

    /** Starts the SDK as the start does, against [server], with the network up; gives the platform's config agent once it is ready. */
    private fun startedConfigAgent(server: StubServer): SdkConfigAgent {
        val app = ApplicationProvider.getApplicationContext<Context>()
        AppInitializer.getInstance(app).initializeComponent(NetflixSdkInitializer::class.java)
        PreferenceStore(app).putString("endpoint_url", server.start())
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        NetflixGames.getInstance()
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        val agent = platform.getAgentRepository().getAgent(SdkConfigAgent::class.java)!!
        platform.initialize()
        val deadline = System.currentTimeMillis() + 10_000
        while (!agent.isReady() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return agent
    }

    @Test
    fun eachContextGetsTheServersOverridesARefusedCallOnlyWhatWasKeptForItsContextAndTheGameItsTrialAndPlayedFlag() {
        val server = StubServer()
        graphql.currentGame.trialStatus = "ACTIVE"
        graphql.currentGame.hasBeenPlayed = false
        graphql.inGameConfigs[graphql.currentGame.gameId] = GraphqlOperations.InGameConfig(JSONObject().put("difficulty", "normal").put("lives", 3)).apply {
            overrides["level" to "3"] = JSONObject().put("difficulty", "hard")
            overrides["mode" to "kids"] = JSONObject().put("lives", 9).put("difficulty", "easy")
        }
        val agent = startedConfigAgent(server)
        // The call runs off the main thread, which runs its looper meanwhile, as the host app's would.
        fun load(vararg context: Pair<String, String>): String? {
            val answer = CoroutineScope(Dispatchers.IO).async { agent.loadConfig(mapOf(*context)) }
            val until = System.currentTimeMillis() + 10_000
            while (!answer.isCompleted && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return runBlocking { answer.await() }
        }
        try {
            // The platform game's trial status and played flag came with the agent's start.
            assertEquals(NGP_GameTrialStatus.ACTIVE, agent.gameTrialStatus())
            assertFalse(agent.hasPlayedGame())

            val level3 = JSONObject(load("level" to "3")!!)
            assertEquals("hard", level3.getString("difficulty"))
            assertEquals(3, level3.getInt("lives"))
            val kids = JSONObject(load("level" to "1", "mode" to "kids")!!)
            assertEquals("easy", kids.getString("difficulty"))
            assertEquals(9, kids.getInt("lives"))
            assertEquals("""[{"key":"level","value":"1"},{"key":"mode","value":"kids"}]""",
                server.operations.last { it.name == "NgpInGameConfig" }.variables.getJSONArray("params").toString())

            server.refuseWith = 503
            // A refused call gives null, unless the config kept for the profile was fetched for the same context.
            assertNull(load("level" to "3"))
            assertEquals("easy", JSONObject(load("mode" to "kids", "level" to "1")!!).getString("difficulty"))
        } finally {
            graphql.inGameConfigs.clear()
            graphql.currentGame.trialStatus = "NONE"
            graphql.currentGame.hasBeenPlayed = true
            server.shutdown()
        }
    }
}
