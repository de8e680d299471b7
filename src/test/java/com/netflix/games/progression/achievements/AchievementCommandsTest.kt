/*
 * Checks that the SDK's start registers broadcast receivers for the headless achievement commands.
 * It also checks that such a command, sent to a platform that cannot initialize, only logs a
 * refusal. The test reads the receivers Robolectric recorded, then listens for the completion
 * broadcast and fires GET_ACHIEVEMENTS. It pumps until the refusal log line appears, then asserts
 * that no completion answer arrived.
 */
package com.netflix.games.progression.achievements

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.internal.headless.AchievementCommands
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.pump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(SdkTestRunner::class)
class AchievementCommandsTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun theStartRegistersTheAchievementCommandsWhichRunOnlyOnAnInitializedPlatform() {
        // Getting the instance starts the SDK, and that start is what registers the receivers
        // checked next.
        NetflixGames.getInstance()
        // Flattens every action of every registered receiver's filter into one list, so
        // containsAll passes whichever receiver holds which action.
        val registered = shadowOf(app).registeredReceivers.flatMap { it.intentFilter.actionsIterator().asSequence().toList() }
        assertTrue(registered.containsAll(listOf("UNLOCK", "SHOW_PANEL", "ACHIEVEMENT_DELETE", "GET_ACHIEVEMENTS", "ACHIEVEMENT_DB_CLEAR").map { "com.netflixgames.HEADLESS_$it" }))

        val answers = mutableListOf<Intent>()
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                answers += intent
            }
        }, IntentFilter(AchievementCommands.Action.GET_ACHIEVEMENTS_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
        app.sendBroadcast(Intent(AchievementCommands.Action.GET_ACHIEVEMENTS))
        // The platform has no device identity here, so it does not initialize and the command says so.
        assertTrue(pump(10_000) { ShadowLog.getLogsForTag("nf_AchievementCommands").any { "won't run" in it.msg } })
        assertEquals(emptyList<Intent>(), answers)
    }
}
