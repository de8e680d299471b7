/*
 * Drives SdkNotificationManager with an AchievementNotifier source fed by PendingUnlocks, and
 * checks what a game Activity shows. The first test follows one unlock from popup to click to
 * expiry. The second releases the manager before any unlock arrives and expects its queue to stay
 * empty. The third checks AchievementNotificationView alone, reversing a slide-out midway. Each
 * manager gets the foreground tracker from the platform's service registry and the games menu
 * button info provider from the SDK UI.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.testing.Screens
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.b.e.d.e.AchievementNotificationView
import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotifier
import com.netflix.nfgsdk.internal.ui.notification.achievement.AchievementNotificationMetrics
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import example.MessagingTelemetryScene.PendingUnlocks
import example.MessagingTelemetryScene.card
import example.MessagingTelemetryScene.play
import example.MessagingTelemetryScene.popupRoots
import example.MessagingTelemetryScene.unlocked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(SdkTestRunner::class)
class SdkNotificationQueueTest {
    @Test
    fun anAchievementUnlockShowsAsAPopupOverTheGameLeadsToTheAchievementsAndEndsAfterItsTime() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // NetflixGames.getInstance() runs before the platform and GameAppContext are read below.
        NetflixGames.getInstance()
        val unlocks = PendingUnlocks(unlocked("first_win", "First win", "Win your first match"))
        val manager = SdkNotificationManager(
            context,
            NetflixPlatformProvider.netflixPlatformProperty!!.getServiceRegistry().getForegroundTracker(),
            GameAppContext.getInstance(context).getSdkUi().getGamesMenuButtonInfoProvider(),
        )
        manager.addSource(AchievementNotifier(unlocks, AchievementNotificationMetrics("test")))
        // setup() takes the Activity through its start-up lifecycle so a popup can be shown over
        // it.
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()

        // play is given up to 10,000 ms and a condition: a popup root has appeared over the game.
        play(10_000) { popupRoots(game).isNotEmpty() }
        assertTrue(Screens.texts(popupRoots(game).single()).contains("Win your first match"))
        card(popupRoots(game).single())!!.performClick()
        // Clicking the card started AchievementsActivity from the game, as shadowOf reports
        // through the next started activity.
        assertEquals(AchievementsActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        play(5_000) { popupRoots(game).isEmpty() }
        // Once the popup has gone, the unlock is no longer pending.
        assertEquals(emptyList<Any>(), unlocks.pending.value)
        assertTrue(popupRoots(game).isEmpty())
        manager.release()
    }

    @Test
    fun aReleasedQueueStopsFollowingItsSourcesSoLaterUnlocksAreNotQueued() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        NetflixGames.getInstance()
        // No unlocks are pending at first, so nothing is queued before release.
        val unlocks = PendingUnlocks()
        val manager = SdkNotificationManager(
            context,
            NetflixPlatformProvider.netflixPlatformProperty!!.getServiceRegistry().getForegroundTracker(),
            GameAppContext.getInstance(context).getSdkUi().getGamesMenuButtonInfoProvider(),
        )
        manager.addSource(AchievementNotifier(unlocks, AchievementNotificationMetrics("test")))
        play(500)
        // A profile change releases the queue and builds a new one; the old one must let go of its sources.
        manager.release()
        unlocks.pending.value = listOf(unlocked("first_win", "First win", "Win your first match"))
        // Allows up to 2,000 ms for the unlock to reach the queue; the assertion then checks that
        // it never did.
        play(2_000) { manager.queue.isNotEmpty() }
        assertTrue(manager.queue.isEmpty())
    }

    @Test
    fun aCardCalledBackInWhileSlidingOutEndsShown() {
        val card = AchievementNotificationView(ApplicationProvider.getApplicationContext())
        card.animationOut(300, endY = -300)
        // animationIn is called while the 300 ms slide-out is still running.
        card.animationIn(300)
        // 600 ms covers both 300 ms animations, so whichever ends last has finished.
        play(600)
        assertEquals(View.VISIBLE, card.visibility)
    }
}
