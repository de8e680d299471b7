package com.netflix.games.internal

import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class StartTest {
    @Test
    fun theAppStartCreatesTheSdkThatTheGameGets() {
        val created = AppInitializer.getInstance(ApplicationProvider.getApplicationContext())
            .initializeComponent(NetflixSdkInitializer::class.java)
        assertSame(created, NetflixGames.getInstance())
    }

    @Test
    fun theStartCreatesThePlatformThatEveryApiComesFrom() {
        val games = NetflixGames.getInstance()
        assertNotNull(NetflixPlatformProvider.getNetflixPlatform())
        listOf(
            games.accessApi, games.achievementApi, games.blobStoreApi, games.leaderboardsApi, games.notificationsApi,
            games.deepLinksApi, games.profilesApi, games.crashReportingApi, games.telemetryApi, games.statsApi,
            games.socialApi, games.sharingApi, games.connectivityService, games.gameConfigurationApi,
        ).forEach { assertNotNull(it) }
    }
}
