/*
 * Reports achievement notification events to the client logger. logShown and logSelected each send
 * the achievement ids as track ids, metadata built from the same list by buildMetadata, the source
 * name given at construction and the game SDK type, so both events carry matching fields.
 */
package com.netflix.nfgsdk.internal.ui.notification.achievement

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.ui.notification.api.NotificationMetrics

internal class AchievementNotificationMetrics(private val sourceName: String?) : NotificationMetrics {

    override fun logShown(achievementList: List<Achievement>) {
        val trackIds = achievementList.map { it.id }.toTypedArray()
        Logger.logEvent(
            AchievementNotificationShown(
                AppView.achievementUnlockedNotification, trackIds,
                buildMetadata(achievementList), sourceName,
                NetflixPlatformProvider.getGameSdkType(), null
            )
        )
    }

    override fun logSelected(achievementList: List<Achievement>) {
        val trackIds = achievementList.map { it.id }.toTypedArray()
        Logger.logEvent(
            AchievementNotificationSelected(
                AppView.achievementUnlockedNotification, trackIds,
                buildMetadata(achievementList), CommandValue.SelectCommand, sourceName,
                NetflixPlatformProvider.getGameSdkType(), null
            )
        )
    }

    private fun buildMetadata(list: List<Achievement>): AchievementMetadata? {
        // An empty list gives null metadata instead of three empty arrays, while the event still
        // gets an empty id array.
        if (list.isEmpty()) return null
        // Achievements are grouped by status. One that is neither Unlocked nor Locked appears only
        // in the label array, so two unlocked and one locked achievement give arrays of 2, 3 and 1
        // entries.
        val unlocked = list.filter { it.status is AchievementStatus.Unlocked }
            .map { it.title }.toTypedArray()
        val locked = list.filter { it.status is AchievementStatus.Locked }
            .map { it.title }.toTypedArray()
        val all = list.map { it.title }.toTypedArray()
        // The arguments go in this order: unlocked titles, all labels, locked titles.
        return AchievementMetadata(unlocked, all, locked)
    }
}
