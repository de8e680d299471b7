/*
 * Builds a QoeManager whose config samples only render and opens a moderation warning screen
 * through the SDK UI. It then checks that a new RenderNavigationLevel exclusive session exists.
 */
package com.netflix.nfgsdk.internal.qoe

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.games.testing.Screens
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.qoe.api.QoeConfig
import com.netflix.nfgsdk.internal.qoe.impl.QoeManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith

/** QoE as the SDK's start builds it from the sampling percentages of its config. */
@RunWith(SdkTestRunner::class)
class QoeTest {
    /**
     * NetflixGames.getInstance() runs first; the lambda then takes the SDK UI from the
     * GameAppContext of the application context.
     */
    private val sdkUi = NetflixGames.getInstance().let {
        GameAppContext.getInstance(ApplicationProvider.getApplicationContext()).getSdkUi()
    }

    @Test
    fun aScreenResumedWithOnlyRenderSampledStartsItsRenderSession() {
        // cl, navigation, session, render, lifecycle, list: only render is sampled.
        QoeManager(ApplicationProvider.getApplicationContext<Application>(), NetflixPlatformProvider.getNetflixPlatform()!!, QoeConfig(0, 0, 0, 100, 0, 0))
        // Read before the screen opens, so the check below can tell a fresh session from one
        // already present, if any.
        val before = Logger.getExclusiveSession("RenderNavigationLevel")
        // Screens.open is handed an action that completes the moderation activity with a warning
        // message.
        Screens.open { sdkUi.completeModerationActivity(ModerationMessage.Warning("Keep it friendly")) }
        val session = Logger.getExclusiveSession("RenderNavigationLevel")
        assertNotNull(session)
        assertNotSame(before, session)
    }
}
