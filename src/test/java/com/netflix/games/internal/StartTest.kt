package com.netflix.games.internal

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceStore
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class StartTest {
    @Test
    fun theAppStartCreatesTheSdkAndThePlatformThatEveryApiComesFrom() {
        val created = AppInitializer.getInstance(ApplicationProvider.getApplicationContext())
            .initializeComponent(NetflixSdkInitializer::class.java)
        val server = StubServer()
        PreferenceStore(ApplicationProvider.getApplicationContext()).putString("endpoint_url", server.start())
        val games = NetflixGames.getInstance()
        assertSame(created, games)
        // The platform is one per process: the start of this app creates it, and every API comes from it.
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        // The platform starts its agents on its own threads and the main thread, as the host's main loop runs it.
        val deadline = System.currentTimeMillis() + 10_000
        while (platform.initialize() === CommonStatus.NOT_INITIALIZED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        listOf(
            games.accessApi, games.achievementApi, games.blobStoreApi, games.leaderboardsApi, games.notificationsApi,
            games.deepLinksApi, games.profilesApi, games.crashReportingApi, games.telemetryApi, games.statsApi,
            games.socialApi, games.sharingApi, games.connectivityService, games.gameConfigurationApi,
        ).forEach { org.junit.Assert.assertNotNull(it) }
        server.shutdown()
    }
}
