/*
 * The achievements service's metrics: the start and the end (failed or with its result) of each
 * unlock, list load and panel request under one call id, and the unlock notifications shown.
 * DefaultAchievementsMetrics is the implementation.
 */
package com.netflix.games.progression.achievements.metrics

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.Status

internal interface AchievementsMetrics {
    fun logUnlockStarted(callId: String, achievementName: String)

    fun logUnlockFailed(callId: String, status: Status, achievementName: String, sendAnalytics: Boolean)

    fun logUnlockResult(
        callId: String,
        requestId: String?,
        status: Status,
        achievementName: String,
        attemptCount: Int,
        sendAnalytics: Boolean,
        metadata: AchievementMetadata?,
    )

    fun logLoadStarted(callId: String)

    fun logLoadFailed(callId: String, status: Status, achievements: List<Achievement>, sendAnalytics: Boolean)

    fun logLoadResult(
        callId: String,
        requestId: String?,
        status: Status,
        achievements: List<Achievement>,
        sendAnalytics: Boolean,
        metadata: AchievementMetadata?,
    )

    fun logShowPanelStarted(callId: String)

    fun logShowPanelResult(callId: String, status: Status, sendAnalytics: Boolean)

    fun logNotificationShown(callId: String, source: NotificationSource, achievementNames: List<String>, metadata: AchievementMetadata?)
}
