/*
 * Reports what became of an achievement notification: shown, or selected by the player.
 */
package com.netflix.nfgsdk.internal.ui.notification.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

interface NotificationMetrics {
    fun logShown(achievementList: List<Achievement>)

    fun logSelected(achievementList: List<Achievement>)
}
