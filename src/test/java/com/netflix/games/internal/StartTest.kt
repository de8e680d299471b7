package com.netflix.games.internal

import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.SdkTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class StartTest {
    @Test
    fun manifestProviderRunsTheSdkInitializersAtAppStart() {
        val initializer = AppInitializer.getInstance(ApplicationProvider.getApplicationContext())
        assertTrue(initializer.isEagerlyInitialized(CoreInitializer::class.java))
    }
}
