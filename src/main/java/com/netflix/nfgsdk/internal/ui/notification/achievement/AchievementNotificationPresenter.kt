/*
 * Shows one popup for a batch of achievements. The popup and a weak activity reference are state
 * shared by show, dismiss and the tap callback. While the popup displays, show marks the batch as
 * seen in the background, waits for that, then tears everything down through dismiss.
 */
package com.netflix.nfgsdk.internal.ui.notification.achievement

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.data.AchievementsRepoProvider
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.l10n.localizedContext
import com.netflix.nfgsdk.internal.b.e.d.e.AchievementPopup as NotificationPopup
import com.netflix.nfgsdk.internal.ui.notification.api.NotificationMetrics
import com.netflix.nfgsdk.internal.ui.notification.api.NotificationPresenter
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class AchievementNotificationPresenter(
    private val metrics: NotificationMetrics
) : NotificationPresenter {

    private var popup: NotificationPopup? = null
    private var activityRef: WeakReference<Activity>? = null

    override suspend fun show(
        activityRef: WeakReference<Activity>,
        achievementList: List<Achievement>,
        onDismiss: suspend () -> Unit
    ) {
        if (achievementList.isEmpty()) return
        this.activityRef = activityRef
        // If the activity has already been collected, the only thing that happens is that any
        // earlier popup is cleared.
        val activity = activityRef.get() ?: run {
            dismiss()
            return
        }

        val localizedContext = activity.localizedContext()
        val newPopup = NotificationPopup(localizedContext)
        popup = newPopup

        // Marks the shown achievements in the repository after a short delay, off the main thread.
        val markNotifiedJob = CoroutineScope(coroutineContext + Dispatchers.IO).async {
            delay(300)
            AchievementsRepoProvider.repository().markNotified(
                achievementList.map { it.id }
            )
        }

        newPopup.showAchievements(activity, achievementList, onTapped, onShown)

        // The popup is dismissed only after markSeen finishes, so show never returns before the
        // ids are recorded. onDismiss runs only when the batch holds two or more achievements.
        markNotifiedJob.await()
        if (achievementList.size > 1) {
            onDismiss()
        }
        dismiss()
    }

    override fun dismiss() {
        popup?.dismiss()
        popup = null
        activityRef = null
    }

    /**
     * activityRef is read when the tap happens. Once dismiss has cleared it, or the activity is
     * gone, a tap neither logs nor opens the achievements screen.
     */
    private val onTapped: (List<Achievement>) -> Unit = { list ->
        val activity = activityRef?.get()
        activity?.let {
            val trackIds = list.map { it.id }
            metrics.logSelected(list)
            AchievementsActivity.startAchievementsActivity(
                it, trackIds,
                sessionKey = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
            )
        }
    }

    private val onShown: (List<Achievement>) -> Unit = { list ->
        metrics.logShown(list)
    }

    companion object
}
