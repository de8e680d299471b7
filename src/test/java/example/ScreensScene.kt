package example

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.Location
import com.netflix.games.testing.Screens
import com.netflix.games.testing.pump
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.GameAppContext
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The screens scene: the game shows the access button, then the SDK's screens are opened
 * through its own UI flows (SdkUiImpl, as the access check opens them): the error screen for
 * several status flows and the moderation notice; a tap on the access button (or, when it does
 * not show, the home-menu flow) opens the home menu and, from its bottom menu, each entry's screen.
 * Each is printed with the text it shows (a screen, dialog or toast) and written as a PNG under
 * target/screens/; a throw is printed with the SDK line it came from. Without a signed-in player:
 * the handle screen binds no profile (IdentityFragment.bindProfile is never called), switch profile,
 * community guidelines and help stop at TextUtil's hidden charset name, account settings gets no
 * auto-login token (no UserAgent: MenuSettingsRepository.createAutoLoginToken) and shows its toast;
 * MenuActionHandler has no screen for the licences entry; the section titles are no buttons.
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
        val home = { popup?.contentView?.let { button -> button.performClick(); Screens.requested() } ?: Screens.request { sdkUi.completeShowHomeMenuFlow(game, null) } }
        val menu = open("menu", home) ?: return
        val entries = bottomMenu(menu)?.let { Screens.texts(it) } ?: return println("screens: menu has no Menu button")
        println("screens: bottom menu shows $entries (${Screens.save(bottomMenu(menu)!!, "menu_bottom")})")
        // Each entry is tapped on a home menu of its own: a tap whose screen throws inside the
        // menu's event observer leaves that menu's LiveData mid-dispatch, and it drops later events.
        entries.forEach { entry -> tap(home, entry) }
    }

    private fun tap(home: () -> Intent?, entry: String) {
        val name = "menu_" + entry.lowercase().replace(' ', '_')
        val menu = home()?.let { Screens.start(it) } ?: return
        val toasts = ShadowToast.shownToastCount()
        val tapped = try {
            Screens.click(bottomMenu(menu)!!, entry)
        } catch (e: Throwable) {
            return println("screens: $name -> threw ${Screens.threw(e)}")
        }
        if (!tapped) return println("screens: menu entry '$entry' -> no action (a title or a line of text)")
        val shown = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        var intent = Screens.requested()
        // A screen may be asked for after a worker's answer (the account page waits for a token).
        if (intent == null && shown() == null) pump(3000) { ShadowToast.shownToastCount() > toasts || Screens.requested().also { intent = it } != null }
        val dialog = shown()
        when {
            intent != null -> open(name) { intent }
            dialog != null -> {
                println("screens: $name -> dialog shows ${Screens.texts(dialog.window!!.decorView)} (${Screens.save(dialog.window!!.decorView, name)})")
                // Its confirming button goes on to what the entry does (sign-out: the logout).
                (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.let { confirm ->
                    confirm.performClick()
                    val toast = pump(3000) { ShadowToast.shownToastCount() > toasts }
                    println("screens: $name confirmed -> ${if (toast) "toast '${ShadowToast.getTextOfLatestToast()}'" else "nothing shown"}")
                }
            }
            ShadowToast.shownToastCount() > toasts -> println("screens: $name -> toast '${ShadowToast.getTextOfLatestToast()}'")
            else -> println("screens: $name -> no screen asked for")
        }
    }

    // The bottom menu that the home menu's Menu button opens, as a dialog of its own.
    private fun bottomMenu(menu: Activity): View? =
        if (Screens.click(menu.window.decorView, "Menu")) ShadowDialog.getLatestDialog().window!!.decorView else null

    private fun show(name: String, flow: suspend () -> Unit): Activity? = open(name) { Screens.request(flow) }

    private fun open(name: String, request: () -> Intent?): Activity? = Screens.show("screens", name, request)
}
