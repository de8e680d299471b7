/*
 * The achievements panel scene: the game asks NetflixGames' achievements API for the panel,
 * the SDK's own UI flow (SdkUiImpl.completeShowAchievementsPanelFlow, which the achievements service
 * calls once it has a profile) opens the achievements screen, which is written as
 * target/screens/achievements_panel.png, and the headless achievement commands are broadcast.
 */
package example

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.internal.headless.AchievementCommands
import com.netflix.games.testing.Screens
import com.netflix.games.testing.pump
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

object ProgressionPanelScene {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The stub server goes unused here, and the suppression keeps the compiler quiet about it. The
     * scene has three steps in order: the public achievements API, the SDK UI's own panel flow,
     * then the headless achievement commands sent as broadcasts.
     */
    fun run(@Suppress("UNUSED_PARAMETER") server: StubServer) {
        // Consumes every started-activity intent already recorded, so the peek below sees only
        // what showAchievementsPanel asks for.
        while (shadowOf(app).nextStartedActivity != null) Unit // screens the earlier scenes asked for
        NetflixGames.getInstance().achievementApi.showAchievementsPanel()
        // peekNextStartedActivity leaves the intent in place, so the nextStartedActivity call on
        // the next line can still read and consume it.
        val viaApi = pump(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        println("achievements: showAchievementsPanel -> " + if (viaApi) "started ${shadowOf(app).nextStartedActivity.component?.shortClassName}" else "no screen started in 5 s")

        val sdkUi = GameAppContext.getInstance(app).getSdkUi()
        // The flow is a suspend call, so it runs on an IO coroutine while the main looper keeps
        // being pumped. The Job is kept so the scene can check after the back tap whether the flow
        // has ended.
        val flow = CoroutineScope(Dispatchers.IO).launch { sdkUi.completeShowAchievementsPanelFlow() }
        val screen = openStarted()
        val panel = screen?.get()
        if (panel == null) {
            println("achievements: completeShowAchievementsPanelFlow -> no screen started")
        } else {
            val file = Screens.save(panel, "achievements_panel")
            // singleOrNull gives null when the panel holds no fragment or more than one, and the
            // print then shows null.
            val fragment = panel.supportFragmentManager.fragments.singleOrNull()
            val list = panel.findViewById<RecyclerView>(R.id.all_achievements_recycler_view)
            // When there is no recycler view, both the visibility test and the item count fall
            // back to null, so "hidden" and "null" are printed.
            println("achievements: panel -> ${panel.javaClass.simpleName} with ${fragment?.javaClass?.simpleName}: list ${if (list?.visibility == View.VISIBLE) "shown" else "hidden"} (${list?.adapter?.itemCount} Epoxy models), texts ${Screens.texts(panel.window.decorView)} ($file)")
            panel.findViewById<View>(R.id.back_button)?.performClick()
            // screen cannot be null here, because panel came from it. The lifecycle is driven
            // through pause, stop and destroy so the activity's teardown runs before the flow's
            // end is checked.
            screen!!.pause().stop().destroy()
            println("achievements: back pressed -> panel finishing=${panel.isFinishing}, panel flow ended=${pump(5_000) { flow.isCompleted }}")
        }

        // Collects every GET_ACHIEVEMENTS_COMPLETE broadcast. It is never cleared between actions,
        // so the printed count is cumulative.
        val answers = mutableListOf<Intent>()
        val listener = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                answers += intent
            }
        }
        ContextCompat.registerReceiver(app, listener, IntentFilter(AchievementCommands.Action.GET_ACHIEVEMENTS_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
        for (action in listOf(AchievementCommands.Action.GET_ACHIEVEMENTS, AchievementCommands.Action.SHOW_PANEL)) {
            // The log size is counted before each broadcast, so only lines written after it are
            // printed as that command's answer.
            val before = ShadowLog.getLogsForTag("nf_AchievementCommands").size
            app.sendBroadcast(Intent(action))
            // Stops waiting at the first new log line for the tag or at any completion broadcast,
            // and gives up after 5 s.
            pump(5_000) { ShadowLog.getLogsForTag("nf_AchievementCommands").size > before || answers.isNotEmpty() }
            val said = ShadowLog.getLogsForTag("nf_AchievementCommands").drop(before).joinToString { it.msg }
            // The action's text after its last dot is printed. For example, "a.b.SHOW_PANEL"
            // prints as "SHOW_PANEL".
            println("achievements: broadcast ${action.substringAfterLast('.')} -> ${said.ifEmpty { "no answer" }}; complete broadcasts: ${answers.size}")
        }
        app.unregisterReceiver(listener)
    }

    /** Android's part: starts the activity the SDK asked for (Robolectric only records the intent). */
    private fun openStarted(): ActivityController<AchievementsActivity>? {
        // Returns null if no activity was asked for within 15 s.
        if (!pump(15_000) { shadowOf(app).peekNextStartedActivity() != null }) return null
        val intent = shadowOf(app).nextStartedActivity
        // The intent has already been consumed here, so a request for any other screen is dropped
        // and gives null.
        if (intent.component?.className != AchievementsActivity::class.java.name) return null
        // setup drives the activity through create, start and resume with the SDK's own intent.
        // The short pump then lets the posted UI work run before the screen is saved.
        return Robolectric.buildActivity(AchievementsActivity::class.java, intent).setup().also { pump(500) }
    }
}
