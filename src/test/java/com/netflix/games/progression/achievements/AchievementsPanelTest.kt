/*
 * Drives the SDK UI's show-achievements-panel flow end to end under Robolectric. The flow runs on
 * an IO coroutine, and the test waits for the activity start it requests. It builds that activity
 * from the captured intent, then checks the fragment and the empty-state views. Finally it presses
 * back and waits for the coroutine to complete. The flow's completion follows the activity's
 * destruction, so the test must drive the lifecycle to destroy by hand.
 */
package com.netflix.games.progression.achievements

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.pump
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.achievements.AchievementsFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(SdkTestRunner::class)
class AchievementsPanelTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun theSdkUiFlowOpensThePanelAsAnOverlayAndEndsWhenThePlayerGoesBack() {
        NetflixGames.getInstance()
        // Launched off the test thread because the flow suspends until the panel closes. Keeping
        // the Job lets the end of the test check that it completed.
        val flow = CoroutineScope(Dispatchers.IO).launch {
            GameAppContext.getInstance(app).getSdkUi().completeShowAchievementsPanelFlow()
        }
        assertTrue(pump(10_000) { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AchievementsActivity::class.java.name, intent.component!!.className)
        // Masks the flags so that only the new-task bit is compared, since other flags may be set
        // as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        val screen = Robolectric.buildActivity(AchievementsActivity::class.java, intent).setup()
        val panel = screen.get()
        // The predicate is always false, so this pump only lets 300 ms pass for the fragment to be
        // attached before the check below.
        pump(300) { false }
        assertTrue(panel.supportFragmentManager.fragments.single() is AchievementsFragment)
        // Without a signed-in profile the achievement source reads nothing: the list is empty, so
        // it and the count are hidden.
        val list = panel.findViewById<RecyclerView>(R.id.all_achievements_recycler_view)!!
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.GONE, panel.findViewById<View>(R.id.achievement_count)!!.visibility)

        // The player goes back: the panel finishes, and once Android destroys it the flow ends.
        panel.findViewById<View>(R.id.back_button)!!.performClick()
        assertTrue(panel.isFinishing)
        screen.pause().stop().destroy()
        assertTrue(pump(5_000) { flow.isCompleted })
    }
}
