/*
 * Turns the repository's pending achievement unlocks into an in-app notification and reacts to
 * what happens to it. createNotification loads pending achievements on the IO dispatcher, stores
 * them under the caller's key, and builds a single or batched view. Later callbacks with the same
 * key use that stored list: showing logs metrics and marks the ids notified, tapping opens the
 * achievements screen, and dismissing removes the entry. createNotification must run first for a
 * key, or the other callbacks do nothing.
 */
package com.netflix.nfgsdk.internal.progression.achievements.notification

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.b.e.d.e.AchievementNotificationView
import com.netflix.nfgsdk.internal.ui.notification.api.NotificationMetrics as AchievementMetrics
import com.netflix.nfgsdk.internal.sdknotification.handler.NotificationHandler
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * A [NotificationHandler] that notifies user about achievement unlocks and notifies metrics listeners.
 */
internal class AchievementNotifier(
    private val repository: AchievementsRepo,
    private val metrics: AchievementMetrics
) : NotificationHandler {

    /**
     * Only onNotificationDismissed removes entries, so shown and tapped callbacks can run more
     * than once for one key.
     */
    private val pendingAchievements = mutableMapOf<String, List<Achievement>>()

    override suspend fun onNotificationShown(key: String) {
        // An unknown key or an empty list returns without logging or touching the repository.
        val achievements = pendingAchievements[key] ?: return
        if (achievements.isEmpty()) {
            return
        }

        metrics.logShown(achievements)

        withContext(Dispatchers.IO) {
            repository.markNotified(achievements.map { it.id })
        }
    }

    override fun onNotificationTapped(context: Context, key: String) {
        val achievements = pendingAchievements[key] ?: return
        // Holds achievement ids, which are passed to the activity.
        val achievementIds = achievements.map { it.id }
        AchievementsActivity.startAchievementsActivity(
            context, achievementIds,
            sessionKey = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
        )
        metrics.logSelected(achievements)
    }

    override suspend fun onNotificationDismissed(key: String) {
        // The entry is removed first, so a second dismissal for the same key returns here.
        val achievements = pendingAchievements.remove(key) ?: return

        withContext(Dispatchers.IO) {
            // Zero or one stored achievement stops here; with two or more, the repository's
            // current pending list is fetched again and all of it is marked notified.
            if(achievements.size <=1){
                return@withContext
            }

            val remaining = repository.fetchAchievements()
            if(remaining.isEmpty()){
                return@withContext
            }

            repository.markNotified(remaining.map { it.id })
        }
    }

    override fun achievementChanges(): Flow<Unit> = repository
        .observeAchievements()
        .filter { it.isNotEmpty() }
        .distinctUntilChanged()
        .map { Unit }

    override suspend fun createNotification(context: Context, key: String): NotificationsView? {
        val achievements = withContext(Dispatchers.IO) {
            repository.fetchAchievements()
        }

        if (achievements.isEmpty()) {
            return null
        }

        pendingAchievements[key] = achievements

        return AchievementNotificationView(context)
            .apply {
                // One achievement shows its description under the single title; two or more show
                // only the batched string as body.
                if (achievements.count() == 1) {
                    body = achievements[0].description
                    title = context.resources.getString(R.string.achievement_notification_single_title)
                } else {
                    body = context.resources.getString(R.string.achievement_notification_batched_title)
                }
            }
    }
}
