/*
 * The access jobs through the SDK's own start: the sign-in flow opens the welcome screen and
 * the game's access handler hears the SDK's UI shown, the profile-gate flow hands the gate a session
 * key, and the headless access and login commands are registered for their broadcasts. The SDK is
 * one per process, so each job has its own test class (surefire gives each class its own JVM).
 */
package com.netflix.games.access

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The host's part: the main looper runs, and the activities the SDK starts are read off the app. */
internal object Host {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val sdkUi get() = GameAppContext.getInstance(app).getSdkUi()

    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun nextStarted(): Intent {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }
}

@RunWith(SdkTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFlowTest {
    @Test
    fun theSignInFlowOpensTheWelcomeScreenThatTheGameHearsOfAndReturnsWhenItCloses() {
        var shown = 0
        NetflixGames.getInstance().accessApi.registerEventHandler(object : EventHandler {
            override fun onPlayerAccessChanged(event: PlayerAccessEvent) {}
            override fun onPlayerTransfer(info: PlayerTransferInfo) {}
            override fun onNetflixUiShown() { shown++ }
            override fun onNetflixUiHidden() {}
        })
        var returned = false
        CoroutineScope(Dispatchers.Main).launch {
            Host.sdkUi.completeLoginPasswordUIFlow()
            returned = true
        }
        val screen = Robolectric.buildActivity(SdkAuthActivity::class.java, Host.nextStarted()).setup()
        Host.idleUntil { screen.get().supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) != null }
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG))
        Host.idleUntil { shown > 0 }
        assertEquals(1, shown)
        screen.get().finish()
        screen.pause().stop().destroy()
        Host.idleUntil { returned }
        assertTrue(returned)
    }
}

@RunWith(SdkTestRunner::class)
class ProfileGateFlowTest {
    @Test
    fun theProfileGateFlowStartsTheGateWithASessionKey() {
        NetflixGames.getInstance()
        CoroutineScope(Dispatchers.Main).launch { Host.sdkUi.completeShowProfileGateFlow(ProfileGateReason.unknown) }
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, Host.nextStarted()).setup()
        Host.idleUntil { auth.get().isFinishing }
        val gate = Host.nextStarted()
        assertEquals(ProfilesGateActivity::class.java.name, gate.component?.className)
        assertNotNull(gate.getStringExtra("netflixActivitySessionKey"))
    }
}

@RunWith(SdkTestRunner::class)
class AccessCommandsTest {
    @Test
    fun theHeadlessAccessAndLoginCommandsAreRegisteredForTheirBroadcasts() {
        NetflixGames.getInstance()
        listOf("com.netflix.games.CHECK_PLAYER_ACCESS", "com.netflix.games.RESET_LAST_PLAYER_ACCESS", "com.netflixgames.HEADLESS_LOGIN")
            .forEach { assertTrue(it, shadowOf(Host.app).getReceiversForIntent(Intent(it)).isNotEmpty()) }
    }
}
