/*
 * Starts the SDK against a StubServer and checks the game session agent. Once ready, the agent
 * yields one stable game play session id, and its access check fails when no player is signed in.
 * The steps run in order: SDK initializer, endpoint stored, NetflixGames instance, platform
 * initialized, then a wait for the agent.
 */
package com.netflix.nfgsdk.internal.session

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceStore
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class GameSessionAgentTest {
    @Test
    fun theStartedPlatformHoldsOneGameSessionIdAndItsAccessCheckGrantsNothingWithoutAPlayer() {
        // Runs NetflixSdkInitializer through androidx.startup before the SDK instance is
        // requested.
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext())
            .initializeComponent(NetflixSdkInitializer::class.java)
        val server = StubServer()
        // The server's URL is stored under endpoint_url before NetflixGames.getInstance(), so it
        // is already there when the SDK starts.
        PreferenceStore(ApplicationProvider.getApplicationContext()).putString("endpoint_url", server.start())
        NetflixGames.getInstance()
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        val session = platform.getAgentRepository().getAgent(SessionInfo::class.java)!!
        platform.initialize()
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 10 ms until the session agent is ready or 10 seconds pass.
        while (!session.isReady() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The events the SDK logs carry the session agent's id, the same on every read.
        val id = NetflixPlatformProvider.getGamePlaySessionId()
        assertNotNull(id)
        assertEquals(id, NetflixPlatformProvider.getGamePlaySessionId())
        // No player is signed in: the access check fails, it never lets the game through.
        val access = runBlocking { session.checkGameAccess("test") } as GameAccessResult.Failed
        // The Failed result carries USER_NOT_SIGNED_IN as its status code.
        assertEquals(StatusCode.USER_NOT_SIGNED_IN, access.status.getStatusCode())
        server.shutdown()
    }
}
