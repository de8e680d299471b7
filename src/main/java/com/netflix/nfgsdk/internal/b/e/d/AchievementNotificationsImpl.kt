/*
 * Shows achievement notifications over whichever activity is in the foreground. An activity
 * lifecycle listener calls show when a different activity resumes, and calls reset when the
 * tracked activity pauses. Show waits, takes the first non-empty achievement list from the repo
 * and renders it on the main thread. It then calls show again to wait for the next batch. The
 * tracked activity and the show job are shared state, and reset always clears both before show
 * sets them again.
 */
package com.netflix.nfgsdk.internal.b.e.d

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.data.AchievementsRepoProvider
import app.lifecycle.LifecycleCallbacksBase as ActivityLifecycleAdapter
import com.netflix.mediaclient.android.app.ActivityProvider
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifications
import com.netflix.nfgsdk.internal.ui.notification.achievement.AchievementNotificationMetrics as NotificationSinkImpl
import com.netflix.nfgsdk.internal.ui.notification.achievement.AchievementNotificationPresenter as NotificationRendererImpl
import com.netflix.nfgsdk.internal.ui.notification.api.NotificationPresenter as NotificationRenderer
import com.netflix.nfgsdk.internal.ui.notification.api.NotificationMetrics as NotificationSink
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AchievementNotificationsImpl(
    activityProvider: ActivityProvider,
    tag: String?,
    context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName(TAG_SHORT),
) : AchievementNotifications, CoroutineScope {

    companion object {
        private const val TAG_SHORT = "AchievementNotificationsImpl"
        private const val DELAY_MS = 500L
    }

    private val sink: NotificationSink = NotificationSinkImpl(tag)

    private val lifecycleListener = object : ActivityLifecycleAdapter() {
        override fun onActivityResumed(activity: Activity) {
            // Resuming the activity that is already tracked changes nothing, so its running show
            // job is kept.
            activityRef?.get()?.let { appActivity ->
                if (appActivity == activity) return
            }
            show(activity, DELAY_MS)
        }

        override fun onActivityPaused(activity: Activity) {
            // Only a pause of the tracked activity stops notifications; pauses of other activities
            // are ignored.
            activityRef?.get()?.let { appActivity ->
                if (appActivity == activity) {
                    reset()
                }
            }
        }
    }

    // The Activity that notifications are currently shown in, or null after a reset.
    private var activityRef: WeakReference<Activity>? = null

    // The coroutine that is currently showing a notification. It is cancelled
    // when the tracked activity is paused.
    private var showJob: Job? = null

    internal val achievementsRepo: AchievementsRepo = AchievementsRepoProvider.repository()

    /**
     * Handed to the renderer; it marks every fetched achievement as notified and skips that call
     * when the fetch returns none.
     */
    private val syncNotified: suspend () -> Unit = {
        withContext(Dispatchers.IO) {
            achievementsRepo.fetchAchievements().map { it.id }.takeIf { it.isNotEmpty() }?.also { syncedIds ->
                achievementsRepo.markNotified(syncedIds)
            }
        }
    }

    internal val renderer: NotificationRenderer by lazy {
        createRenderer()
    }

    init {
        // An activity already on screen at construction gets notifications right away, unless it
        // is finishing or destroyed.
        activityProvider.activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.also {
            show(it, DELAY_MS)
        }

        // Follow the foreground activity through resume and pause events.
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleListener)
    }

    private fun createRenderer(): NotificationRenderer {
        return NotificationRendererImpl(sink)
    }

    private fun show(activity: Activity, delayMillis: Long? = null) {
        // Cancels the earlier job and clears the renderer first, so only one activity is watched
        // at a time.
        reset()

        activityRef = WeakReference(activity)

        showJob = launch {
            // The delay applies on resume and at construction; the chained call after a render
            // passes none and starts watching at once.
            delayMillis?.also { delay(delayMillis) }
            NonEmptyFlow(achievementsRepo.observeAchievements())
                .firstOrNull()
                ?.also {
                    withContext(Dispatchers.Main) {
                        // Reads the field again on the main thread because a reset between
                        // collecting and rendering sets it to null, and then nothing is rendered.
                        val activityRef = activityRef ?: return@withContext
                        renderer.show(activityRef, it, syncNotified)
                        // Keep watching for further achievements in the same activity.
                        activityRef.get()?.also { appActivity ->
                            show(appActivity)
                        }
                    }
                }
        }
    }

    private fun reset() {
        activityRef = null
        showJob?.cancel()
        showJob = null

        // Clearing runs in its own coroutine on this scope, so cancelling the show job does not
        // cancel it.
        launch(Dispatchers.Main) {
            renderer.dismiss()
        }
    }
}
