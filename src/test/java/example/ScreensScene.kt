package example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.Location
import com.netflix.games.testing.Screens
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.GameAppContext
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The ui part's scene: the game shows the access button, then the SDK's screens are opened
 * through its own UI flows (SdkUiImpl, as the access check opens them): the error screen for
 * several status flows and the moderation notice; a tap on the access button (or, when it does
 * not show, the home-menu flow) opens the home menu and, from its bottom menu, each entry's screen.
 * Each is printed with the text it shows and written as a PNG under target/screens/.
 */
object ScreensScene {
    fun run(server: StubServer) {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A frame passes, as on a device, so the game's window is attached when the button shows.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A popup that an earlier scene showed is not the button.
        val earlier = Shadows.shadowOf(game.application).latestPopupWindow
        NetflixGames.getInstance().accessApi.showNetflixAccessButton(game, Location.TopRight)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val popup = Shadows.shadowOf(game.application).latestPopupWindow?.takeIf { it !== earlier }
        val sdkUi = GameAppContext.getInstance(ApplicationProvider.getApplicationContext()).getSdkUi()
        println("screens: access button -> ${popup?.contentView?.let { "shows ${it.javaClass.simpleName} (${Screens.save(it, "access_button")})" }
            ?: "not shown (the button shows for a signed-in user only)"}")
        show("error_app_update") { sdkUi.completeOnAppUpdateRequiredFlow() }
        show("error_network") { sdkUi.completeCheckPlayerAccessErrorFlow(CommonStatus.NETWORK_ERROR) }
        show("error_init_failed") { sdkUi.completeOnSdkInitFailedFlow(CommonStatus.NOT_INITIALIZED) }
        show("moderation_warning") { sdkUi.completeModerationActivity(ModerationMessage.Warning("Please keep the chat friendly")) }
        show("moderation_ban") { sdkUi.completeModerationActivity(ModerationMessage.Ban()) }
        // The access button opens the home menu; without the button, the home-menu flow does.
        val menu = popup?.contentView?.let { button -> open("menu") { button.performClick(); Screens.requested() } }
            ?: show("menu") { sdkUi.completeShowHomeMenuFlow(game, null) } ?: return
        val entries = bottomMenu(menu)?.let { Screens.texts(it) } ?: return println("screens: menu has no Menu button")
        println("screens: bottom menu shows $entries (${Screens.save(bottomMenu(menu)!!, "menu_bottom")})")
        entries.forEach { entry ->
            val tapped = try {
                Screens.click(bottomMenu(menu)!!, entry)
            } catch (e: Throwable) {
                return@forEach println("screens: menu entry '$entry' -> threw $e${e.cause?.let { ", caused by $it" } ?: ""}")
            }
            if (tapped) open("menu_" + entry.lowercase().replace(' ', '_')) { Screens.requested() }
        }
    }

    // The bottom menu that the home menu's Menu button opens, as a dialog of its own.
    private fun bottomMenu(menu: Activity): View? =
        if (Screens.click(menu.window.decorView, "Menu")) ShadowDialog.getLatestDialog().window!!.decorView else null

    private fun show(name: String, flow: suspend () -> Unit): Activity? = open(name) { Screens.request(flow) }

    private fun open(name: String, request: () -> Intent?): Activity? {
        val screen = try {
            val intent = request() ?: return null.also { println("screens: $name -> no screen asked for") }
            Screens.start(intent)
        } catch (e: Throwable) {
            println("screens: $name -> threw $e${e.cause?.let { ", caused by $it" } ?: ""}")
            return null
        }
        val file = Screens.save(screen, name)
        println("screens: $name -> ${screen.javaClass.simpleName} shows ${Screens.texts(screen)} ($file)")
        return screen
    }
}
