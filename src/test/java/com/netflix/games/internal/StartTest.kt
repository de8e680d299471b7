package com.netflix.games.internal

import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.testing.SdkTestRunner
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
}
