package com.netflix.games.social

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.testing.Screens
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.pump
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import preferences.PreferenceStore
import stubserver.StubServer

/**
 * The social screens as the SDK opens them without a signed-in player, after its start: the player
 * card through the game's social modal, and the home menu's social entries once the social settings
 * (from the stand-in's SDK config) are loaded.
 */
@RunWith(SdkTestRunner::class)
@Config(qualifiers = "w400dp-h700dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialScreensTest {
    private val server = StubServer()
    private val social = NetflixGames.getInstance().socialApi
    private val game: Activity

    init {
        PreferenceStore(ApplicationProvider.getApplicationContext()).putString("endpoint_url", server.start())
        game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The game features agent takes the social flags from the SDK config that the foreground fetches.
        pump(20_000) {
            (NetflixPlatformProvider.getNetflixPlatform()?.agentProvider?.getAgent("GameFeaturesAgent") as? GameFeaturesAgent)
                ?.socialUiConfig?.featureFlags?.friends?.enabled == true
        }
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theSocialModalOpensThePlayerCardWhichTellsOfAnUnknownPlayer() {
        val card = Screens.open { social.showSocialModal("no_such_player") }
        assertTrue("$card", card is InGameSocialActivity)
        assertTrue(Screens.texts(card!!).toString(), "Player not found" in Screens.texts(card))
    }

    @Test
    fun theMenusSocialEntriesOpenTheirScreens() {
        // The game's first social call loads the social settings that the menu reads.
        Screens.open { social.showSocialModal("no_such_player") }
        val sdkUi = GameAppContext.getInstance(ApplicationProvider.getApplicationContext()).getSdkUi()
        val menu = Screens.open { sdkUi.completeShowHomeMenuFlow(game, null) }!!
        pump(2_000)
        val friends = tap(menu.window.decorView, "Friends")
        assertTrue("$friends", friends is FriendsListActivity)
        val find = tap(friends!!.window.decorView, friends.getString(R.string.social_friends_screen_add_friends_cta_button))
        assertTrue("$find", find is FindFriendsActivity)
        assertTrue(Screens.click(menu.window.decorView, "Menu"))
        val visibility = tap(ShadowDialog.getLatestDialog().window!!.decorView, "Online visibility")
        assertTrue("$visibility", visibility is OnlineVisibilityActivity)
        assertTrue(Screens.texts(visibility!!).toString(), Screens.texts(visibility).containsAll(listOf("Only you", "Friends")))
        assertTrue(Screens.click(menu.window.decorView, "Menu"))
        val blocked = tap(ShadowDialog.getLatestDialog().window!!.decorView, "Blocked players")
        assertTrue("$blocked", blocked is BlockedPlayersActivity)
    }

    /**
     * Taps what shows label under root and starts the screen that the tap asks for. The menu posts
     * its events (SingleLiveEvent.postValue), so one that its own profile refresh posts at the same
     * moment may take the tap's place: the tap is then tried again, as a player would.
     */
    private fun tap(root: View, label: String): Activity? {
        var intent: Intent? = null
        repeat(3) {
            if (intent == null) {
                assertTrue("no '$label' in ${Screens.texts(root)}", Screens.click(root, label))
                pump(2_000) { Screens.requested()?.also { intent = it } != null }
            }
        }
        return intent?.let { Screens.start(it) }
    }
}
