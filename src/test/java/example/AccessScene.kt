/*
 * The access scene: player access through NetflixGames.getInstance().accessApi, the SDK's
 * sign-in, profile-gate and parental-gate screens opened through its own UI flows (SdkUiImpl, as
 * the access service drives them), and the headless access command sent as a broadcast. Robolectric
 * only records the activities the SDK starts; the scene plays Android's part and starts each one,
 * writes a PNG of it under target/screens/ and acts as the player on it.
 */
package example

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.games.testing.pump
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer
import java.io.File
import java.util.concurrent.atomic.AtomicReference

object AccessScene {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Android's part: starts the next activity the SDK asked for (Robolectric only records it).
     * Screens that other scenes asked for earlier and left unopened are passed over.
     */
    @Suppress("UNCHECKED_CAST")
    private fun openStarted(ms: Long = 15_000, vararg names: String): Activity? {
        var intent: Intent? = null
        pump(ms) {
            intent = intent ?: generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { names.isEmpty() || it.component!!.className.substringAfterLast('.') in names }
            intent != null
        }
        val started = intent ?: return null
        val type = Class.forName(started.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, started).setup().get().also { pump(300) }
    }

    /** Draws the activity's window and the dialogs shown over it into target/screens/<name>.png. */
    private fun save(activity: Activity, name: String): File {
        pump(300)
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialogs(activity).forEach { view ->
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        return File("target/screens/$name.png").apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun dialogs(activity: Activity): List<View> =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }

    /** What a screen shows: the names of its dialogs and the texts of its views and Compose nodes. */
    private fun texts(activity: Activity): String {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view is android.widget.TextView && view.isShown && view.text.isNotBlank()) found += view.text.toString()
            if (view is RootForTest) nodes(view.semanticsOwner.rootSemanticsNode).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        dialogs(activity).forEach { walk(it) }
        val shown = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().map { it.javaClass.simpleName }
        return "${activity.javaClass.simpleName} $shown ${found.distinct()}"
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The player taps the Compose button labelled [label] in one of the screen's dialogs. */
    private fun tap(activity: Activity, label: String): Boolean {
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        dialogs(activity).forEach { walk(it) }
        val button = roots.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        } ?: return false
        button.config[SemanticsActions.OnClick].action?.invoke()
        pump(500)
        return true
    }

    /** The first fault under a thrown exception. */
    private fun root(e: Throwable): Throwable = generateSequence(e) { it.cause }.last()

    fun run(server: StubServer) {
        val games = NetflixGames.getInstance()
        val sdkUi = GameAppContext.getInstance(app).getSdkUi()
        val scope = CoroutineScope(Dispatchers.Main)

        // Access events: the game's handler hears access changes and the SDK's screens.
        val heard = mutableListOf<String>()
        val handler = object : EventHandler {
            override fun onPlayerAccessChanged(event: PlayerAccessEvent) { heard += "access ${event.eventType()}" }
            override fun onPlayerTransfer(info: PlayerTransferInfo) { heard += "transfer" }
            override fun onNetflixUiShown() { heard += "ui shown" }
            override fun onNetflixUiHidden() { heard += "ui hidden" }
        }
        games.accessApi.registerEventHandler(handler)

        // requestPlayerAccess: the access service decides from the platform's status which screen
        // the player must see, and answers once the player has left it.
        val access = AtomicReference<NetflixResult<*>>()
        games.accessApi.requestPlayerAccess { access.set(it) }
        val opened = runCatching { openStarted(20_000, "SdkErrorActivity", "SdkAuthActivity", "ProfilesGateActivity") }
        val screen = opened.getOrNull()
        if (screen == null) {
            println("access: requestPlayerAccess opened no screen (${opened.exceptionOrNull()?.let { "it threw ${root(it)}" } ?: "none started"}); answer ${access.get() ?: "none"}")
        } else {
            println("access: requestPlayerAccess opened ${texts(screen)} -> ${save(screen, "access_request")}")
            screen.findViewById<View>(R.id.primaryActionButton)?.performClick() ?: screen.finish()
            pump(10_000) { access.get() != null }
            println("access: requestPlayerAccess -> ${access.get() ?: "no answer after the screen"}")
        }

        // The sign-in screen, as the access service opens it for SHOW_LOGIN_SCREEN.
        scope.launch { sdkUi.completeLoginPasswordUIFlow() }
        openStarted(15_000, "SdkAuthActivity")?.let { signIn ->
            println("sign-in: welcome ${texts(signIn)} -> ${save(signIn, "sign_in_welcome")}")
            val tapped = runCatching { tap(signIn, signIn.getString(R.string.welcome_sign_in)) }
            println("sign-in: tapped sign in -> ${tapped.fold({ "login form ${texts(signIn)} -> ${save(signIn, "sign_in_login")}" }, { "threw ${root(it)}" })}")
            signIn.finish()
            pump(300)
        } ?: println("sign-in: no screen")

        // The profile gate, as the access service opens it for SHOW_PROFILE_GATE.
        scope.launch { sdkUi.completeShowProfileGateFlow(ProfileGateReason.unknown) }
        openStarted(15_000, "SdkAuthActivity")?.let { auth ->
            println("profile gate: ${auth.javaClass.simpleName} finishing=${auth.isFinishing}")
            val gate = runCatching { openStarted(3_000, "ProfilesGateActivity") }
            println("profile gate: " + gate.fold({ it?.let { g -> "${texts(g)} -> ${save(g, "profiles_gate")}".also { g.finish() } } ?: "no second screen" }, { "threw ${root(it)}" }))
        } ?: println("profile gate: no screen")

        // The parental gate: through the access API, then as the SDK's UI opens it.
        val gate = AtomicReference<NetflixResult<*>>()
        games.accessApi.showParentalGateModal { gate.set(it) }
        pump(5_000) { gate.get() != null }
        println("access: showParentalGateModal -> ${gate.get()}")
        scope.launch { sdkUi.showParentalGate(app) }
        val modal = runCatching { openStarted(15_000, "PlayerGateDialogActivity") }
        println("parental gate: " + modal.fold({ it?.let { m -> "${texts(m)} -> ${save(m, "parental_gate")}".also { m.finish() } } ?: "no screen" }, { "threw ${root(it)}" }))

        // The headless access command, as `adb shell am broadcast` sends it.
        val complete = AtomicReference<String>()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { complete.set(intent.action) }
        }, IntentFilter("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"))
        val command = Intent("com.netflix.games.CHECK_PLAYER_ACCESS")
        println("headless: receivers for CHECK_PLAYER_ACCESS: ${shadowOf(app).getReceiversForIntent(command).size}")
        app.sendBroadcast(command)
        pump(5_000) { complete.get() != null }
        println("headless: CHECK_PLAYER_ACCESS -> ${complete.get() ?: "no _COMPLETE"}; " +
            ShadowLog.getLogsForTag("nf_AccessCommands").map { it.msg }.lastOrNull())

        games.accessApi.unregisterEventHandler(handler)
        println("access: events heard $heard")
    }
}
