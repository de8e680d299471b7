/*
 * The achievement flows' client-logging events: start and end of an unlock, a list and the panel,
 * notifications shown, read receipts, delayed deliveries and errors. AchievementEventLoggerImpl is
 * the implementation.
 */
package com.netflix.games.progression.achievements.c

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.Status

/**
 * DefaultAchievementsMetrics passes its call id as traceId, so each start event and the end event
 * that follows it share one id.
 */
internal interface AchievementEventLogger {
    fun startUnlock(traceId: String, achievementId: String)

    /**
     * DefaultAchievementsMetrics gives null requestId and metadata for a failed unlock. durationMs
     * is the time since startUnlock with the same traceId, or 0 when no start was recorded.
     * displayedBasicNotification is the negation of its sendAnalytics flag.
     */
    fun endUnlock(traceId: String, requestId: String?, responseStatus: Status, gameVersion: String, durationMs: Int, displayedBasicNotification: Boolean, achievementAction: AchievementMetadata?)

    fun startListAchievements(traceId: String)

    fun endListAchievements(traceId: String, requestId: String?, status: Status, achievements: List<Achievement>?, displayedBasicNotification: Boolean, achievementAction: AchievementMetadata?)

    fun startShowPanel(traceId: String)

    fun endShowPanel(traceId: String, status: Status, displayedBasicNotification: Boolean)

    fun showNotification(traceId: String, notificationSource: NotificationSource, achievementIds: List<String>, achievementAction: AchievementMetadata?)

    /**
     * Unlike the start and end events, readReceipt, delayedDelivery and error take a nullable
     * traceId, so they can be logged without a call id.
     */
    fun readReceipt(responseStatus: Status, requestId: String, durationMs: Int, achievementAction: AchievementMetadata?, traceId: String?, gameVersion: String?)

    fun delayedDelivery(durationMs: Int, gameVersion: String, achievementIds: List<String>, achievementAction: AchievementMetadata?, traceId: String?)

    /**
     * attemptCount is the number of attempts made for the failed action.
     */
    fun error(responseStatus: Status, achievementAction: AchievementActionType, attemptCount: Int, gameVersion: String?, throwable: Throwable, traceId: String?)
}
