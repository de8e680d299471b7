package example

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.performance.telemetry.Custom
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotifier
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager
import com.netflix.nfgsdk.internal.sdknotification.SdkNotifications
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import com.netflix.nfgsdk.internal.ui.notification.achievement.AchievementNotificationMetrics
import java.io.File
import java.util.Date
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * The messaging and telemetry scene, for what runs without a signed-in user: an achievement
 * unlock is shown as a popup through the SDK's popup queue over the game's activity, as the
 * notification agent builds the queue (the platform's foreground tracker, the SDK UI's menu button
 * info, an achievement source), and written to target/screens/popup.png; the share sheet is asked
 * for; the game session's events are read from the SDK's own content provider.
 */
object MessagingTelemetryScene {
    /** Achievements waiting for their unlock popup: what the achievement database would hold. */
    class PendingUnlocks(vararg pending: Achievement) : AchievementsRepo {
        val pending = MutableStateFlow(pending.toList())
        override fun observeAchievements(): Flow<List<Achievement>> = pending
        override suspend fun fetchAchievements(): List<Achievement> = pending.value
        override suspend fun markNotified(ids: List<String>) {
            pending.value = pending.value.filterNot { it.id in ids }
        }
        override fun observeCounts(): Flow<AchievementCount> = pending.map { AchievementCount(it.size, it.size) }
        override fun filterAchievements(filter: AchievementFilter): Flow<List<Achievement>> = pending
    }

    fun unlocked(id: String, title: String, description: String) =
        Achievement(id, title, description, null, AchievementStatus.Unlocked(Date(), false))

    /** Runs the main looper for [millis] of its clock, with real time for the SDK's IO work. */
    fun play(millis: Long, until: () -> Boolean = { false }) {
        var left = millis
        while (left > 0 && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            left -= 50
        }
    }

    /** The popup windows the window manager holds besides the activity's own window. */
    fun popupRoots(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>().filter { it !== activity.window.decorView && it.isShown }
    }

    /** The popup's card in a popup window. */
    fun card(view: View): View? = if (view is NotificationsView) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { card(g.getChildAt(it)) } }

    /** Draws the activity and, at their gravity, the popups over it, and writes a PNG. */
    private fun save(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (popup in popupRoots(activity)) {
            val params = popup.layoutParams as WindowManager.LayoutParams
            val left = if (params.gravity and Gravity.RIGHT == Gravity.RIGHT) decor.width - params.x - popup.width else params.x
            canvas.save()
            canvas.translate(left.toFloat(), params.y.toFloat())
            popup.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun run(server: StubServer) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        NetflixGames.getInstance()

        // The popup queue, built as SdkNotificationAgent builds it, with one achievement unlock.
        val unlocks = PendingUnlocks(unlocked("first_win", "First win", "Win your first match"))
        val manager = SdkNotificationManager(
            context,
            NetflixPlatformProvider.netflixPlatformProperty!!.getServiceRegistry().getForegroundTracker(),
            GameAppContext.getInstance(context).getSdkUi().getGamesMenuButtonInfoProvider(),
        )
        manager.addSource(AchievementNotifier(unlocks, AchievementNotificationMetrics("example")))
        val game = Robolectric.buildActivity(Activity::class.java)
            .apply { get().setTheme(android.R.style.Theme_Material_NoActionBar) }.setup().get()
        game.setContentView(View(game).apply { setBackgroundColor(Color.rgb(20, 60, 90)) })
        play(10_000) { popupRoots(game).isNotEmpty() }
        play(500)
        println("popups: queue active=${SdkNotifications.isActive()}, showing ${popupRoots(game).size} popup(s) over the game")
        if (popupRoots(game).isNotEmpty()) println("popups: written ${save(game, "popup")}")
        // The player taps the popup: it leads to the achievements screen.
        popupRoots(game).firstOrNull()?.let(::card)?.performClick()
        println("popups: tap opens ${shadowOf(game).nextStartedActivity?.component?.shortClassName}")
        play(5_000) { unlocks.pending.value.isEmpty() && popupRoots(game).isEmpty() }
        println("popups: after its time the unlock is marked notified=${unlocks.pending.value.isEmpty()}, popups left ${popupRoots(game).size}")
        manager.release()
        game.finish()

        // The share sheet opens only after the share modal's start event, which reads hidden strings.
        val thrown = CompletableFuture<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.complete(e) }
        NetflixGames.getInstance().sharingApi.showShareModal(ShareModalConfig("Beat my score", "https://example.invalid/score"))
        play(2_000) { thrown.isDone }
        Thread.setDefaultUncaughtExceptionHandler(previous)
        val started = generateSequence { shadowOf(context as Application).nextStartedActivity }.toList()
        println("sharing: showShareModal -> share sheet opened: ${started.any { it.component?.className?.endsWith("ShareActivity") == true }}" +
            (thrown.getNow(null)?.let { e -> "; stopped by $e in ${e.stackTrace.firstOrNull { it.className.contains("Share") }}" } ?: ""))

        // A custom event with an empty name: the SDK does not check the name.
        println("telemetry: logEvent(Custom with empty name) -> ${runCatching { NetflixGames.getInstance().telemetryApi.logEvent(Custom("", "x")) }}")
        // Gameplay sessions start only for a signed-in profile; their events land in the SDK's own provider.
        val rows = context.contentResolver.query(Uri.parse("content://${context.packageName}.provider/gamePlayEvents"), null, null, null, null)
            ?.use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("eventName")) else null }.toList() }
        println("telemetry: gameplay session events in the SDK's provider: $rows")
    }
}
