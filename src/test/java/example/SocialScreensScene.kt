package example

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.testing.Screens
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The social screens as the SDK opens them without a signed-in player: the player card and
 * the block and report sheets through SocialApi's modals (SdkUiImpl's social panels), then the home
 * menu's social entries (Friends on the home page; Online visibility and Blocked players in its
 * bottom menu) and Find friends from the friends list. Each is printed with what it shows and
 * written as a PNG.
 * The web variant (WebViewActivity) opens in their place only when the SDK config's social
 * experience is WEBVIEW at the first social call (SocialUtil caches it); the stand-in's is NATIVE,
 * and its page would need an auto-login token (SocialWebViewSetupCoroutine), which needs a player.
 */
object SocialScreensScene {
    fun run(server: StubServer) {
        val social = NetflixGames.getInstance().socialApi
        show("social_player_card") { social.showSocialModal("no_such_player") }
        show("social_block_sheet") { social.showBlockPlayerModal("no_such_player") }
        show("social_report_sheet") { social.showReportPlayerModal("no_such_player") }

        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sdkUi = GameAppContext.getInstance(ApplicationProvider.getApplicationContext()).getSdkUi()
        val menu = open("social_menu") { Screens.request { sdkUi.completeShowHomeMenuFlow(game, null) } } ?: return
        val friends = tap("social_friends", menu.window.decorView, "Friends")
        friends?.let { tap("social_find_friends", it.window.decorView, it.getString(R.string.social_friends_screen_add_friends_cta_button)) }
        // Each entry of the bottom menu closes it, so the Menu button opens it again for the next.
        listOf("social_online_visibility" to "Online visibility", "social_blocked_players" to "Blocked players").forEach { (name, entry) ->
            if (Screens.click(menu.window.decorView, "Menu")) tap(name, ShadowDialog.getLatestDialog().window!!.decorView, entry)
        }
    }

    /** Taps what shows label under root and opens the screen that the tap asks for. */
    private fun tap(name: String, root: android.view.View, label: String): Activity? =
        if (!Screens.click(root, label)) null.also { println("social screens: $name -> no '$label' entry shows") }
        else open(name) { Screens.requested() }

    private fun show(name: String, flow: suspend () -> Unit): Activity? = open(name) { Screens.request(flow) }

    private fun open(name: String, request: () -> android.content.Intent?): Activity? = Screens.show("social screens", name, request)
}
