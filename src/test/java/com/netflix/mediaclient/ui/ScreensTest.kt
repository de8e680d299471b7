/*
 * Drives the SDK's UI flows under Robolectric on a fixed 400×700 dp mdpi screen with native
 * graphics, and checks what each flow asks for or opens. The flows come from the SdkUi held by
 * GameAppContext after NetflixGames.getInstance() has run. Screens.request returns the intent a
 * flow starts, and Screens.open returns the activity it opens. Screens.texts and Screens.click
 * then read and tap views by their visible text. Dialogs opened from a screen are found through
 * ShadowDialog.getLatestDialog.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.testing.Screens
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.util.StatusInfoParser
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The SDK's screens, each opened through its UI flow after the SDK's start, and what each shows. */
@RunWith(SdkTestRunner::class)
@Config(qualifiers = "w400dp-h700dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest {
    /**
     * getInstance runs first for its effect; its value is dropped and the SdkUi is taken from the
     * test application's GameAppContext.
     */
    private val sdkUi = NetflixGames.getInstance().let {
        GameAppContext.getInstance(ApplicationProvider.getApplicationContext()).getSdkUi()
    }

    @Test
    fun theAppUpdateFlowAsksForTheErrorScreenWithItsStatus() {
        val intent = Screens.request { sdkUi.completeOnAppUpdateRequiredFlow() }!!
        assertEquals(SdkErrorActivity::class.java.name, intent.component!!.className)
        // The status travels in the intent's extras, so parsing them back must give the app-update
        // code.
        assertEquals(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED, StatusInfoParser.parse(intent.extras!!, 0).statusCode)
    }

    @Test
    fun theHomeMenuShowsItsEntries() {
        // A bare Activity taken through its full setup is the game that the menu flow is given.
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = Screens.open { sdkUi.completeShowHomeMenuFlow(game, null) }
        assertTrue("$menu", menu is MenuActivity)
        assertTrue(Screens.texts(menu!!).toString(), "Menu" in Screens.texts(menu))
        // Clicking the Menu entry opens a dialog, and the entries are read from the latest
        // dialog's window.
        assertTrue(Screens.click(menu.window.decorView, "Menu"))
        val entries = Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(entries.toString(), entries.containsAll(listOf("Help", "Community guidelines")))
    }

    @Test
    fun theBottomMenuSignOutAsksForConfirmation() {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = Screens.open { sdkUi.completeShowHomeMenuFlow(game, null) }!!
        assertTrue(Screens.click(menu.window.decorView, "Menu"))
        // Labels come from the resources, so the test follows whatever text the current
        // configuration resolves.
        assertTrue(Screens.click(ShadowDialog.getLatestDialog().window!!.decorView, menu.getString(R.string.g2g_discovery_sign_out)))
        val texts = Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), menu.getString(R.string.logout_confirmation_dialog_title) in texts)
    }

    @Test
    fun theModerationScreenShowsTheWarningMessage() {
        val screen = Screens.open { sdkUi.completeModerationActivity(ModerationMessage.Warning("Keep it friendly")) }
        assertTrue("$screen", screen is SdkModerationActivity)
        val texts = Screens.texts(screen!!)
        assertTrue(texts.toString(), "Keep it friendly" in texts)
    }

    @Test
    fun theModerationScreenClosesOnItsButtonAfterARotation() {
        val intent = Screens.request { sdkUi.completeModerationActivity(ModerationMessage.Warning("Keep it friendly")) }!!
        // recreate() destroys and rebuilds the activity as a configuration change does, so the OK
        // button must still work after state is restored.
        val screen = Robolectric.buildActivity(SdkModerationActivity::class.java, intent).setup().recreate().get()
        assertTrue(Screens.click(screen.window.decorView, screen.getString(R.string.label_ok)))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theProfileGateOpensAgainAfterAWaitForItWasCancelled() {
        // Launched on the main scope so the flow suspends while waiting. Idling the looper lets it
        // request the gate screen.
        val first = MainScope().launch { sdkUi.completeShowProfileGateFlow(ProfileGateReason.unknown) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(Screens.requested())
        // After the first wait is cancelled, a second request for the gate must still produce an
        // intent.
        first.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(Screens.request { sdkUi.completeShowProfileGateFlow(ProfileGateReason.unknown) })
    }

    @Test
    fun anSdkScreensErrorDialogShows() {
        val screen = Screens.open { sdkUi.completeModerationActivity(ModerationMessage.Warning("Keep it friendly")) } as NetflixActivity
        // Only checks that the latest dialog is showing, not what it says.
        screen.displayServiceAgentDialog("Try again later", null, true)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
