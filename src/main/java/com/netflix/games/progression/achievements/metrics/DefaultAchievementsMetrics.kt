/*
 * The achievements service's metrics as client-logging events (AchievementEventLogger): each call
 * id's start and end, the unlock timed from its start. The end events tell whether the SDK showed
 * its own notification, which it does when analytics are not sent for the game to show.
 */
package com.netflix.games.progression.achievements.metrics

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.Status
import com.netflix.games.progression.achievements.c.AchievementEventLogger
import com.netflix.games.progression.achievements.c.AchievementEventLoggerImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * Turns each metrics call into one client-logging event. Only unlocks are timed; list loads and
 * panel requests carry no duration.
 */
internal class DefaultAchievementsMetrics(
    private val events: AchievementEventLogger = AchievementEventLoggerImpl(),
) : AchievementsMetrics {
    /**
     * Start time per call id. The concurrent map lets separate calls add and remove their entries
     * without outside locking.
     */
    private val unlockStarts = ConcurrentHashMap<String, Long>()

    override fun logUnlockStarted(callId: String, achievementName: String) {
        // Recorded before the start event so the matching end can compute the duration.
        unlockStarts[callId] = System.currentTimeMillis()
        events.startUnlock(callId, achievementName)
    }

    /**
     * A failed unlock carries no request id or metadata. displayedBasicNotification is
     * !sendAnalytics: for example, sendAnalytics = false logs true.
     */
    override fun logUnlockFailed(callId: String, status: Status, achievementName: String, sendAnalytics: Boolean) =
        events.endUnlock(callId, null, status, GAME_VERSION, unlockDuration(callId), !sendAnalytics, null)

    override fun logUnlockResult(
        callId: String,
        requestId: String?,
        status: Status,
        achievementName: String,
        attemptCount: Int,
        sendAnalytics: Boolean,
        metadata: AchievementMetadata?,
    ) = events.endUnlock(callId, requestId, status, GAME_VERSION, unlockDuration(callId), !sendAnalytics, metadata)

    /**
     * No start time is kept here, so list events are not timed.
     */
    override fun logLoadStarted(callId: String) = events.startListAchievements(callId)

    override fun logLoadFailed(callId: String, status: Status, achievements: List<Achievement>, sendAnalytics: Boolean) =
        events.endListAchievements(callId, null, status, achievements, !sendAnalytics, null)

    override fun logLoadResult(
        callId: String,
        requestId: String?,
        status: Status,
        achievements: List<Achievement>,
        sendAnalytics: Boolean,
        metadata: AchievementMetadata?,
    ) = events.endListAchievements(callId, requestId, status, achievements, !sendAnalytics, metadata)

    override fun logShowPanelStarted(callId: String) = events.startShowPanel(callId)

    override fun logShowPanelResult(callId: String, status: Status, sendAnalytics: Boolean) =
        events.endShowPanel(callId, status, !sendAnalytics)

    override fun logNotificationShown(callId: String, source: NotificationSource, achievementNames: List<String>, metadata: AchievementMetadata?) =
        events.showNotification(callId, source, achievementNames, metadata)

    /**
     * remove consumes the start time, so each start is timed once. For example, a start at 1000 ms
     * and an end at 1250 ms give 250. A second end for the same id, or an end with no start, gives
     * 0.
     */
    private fun unlockDuration(callId: String): Int =
        unlockStarts.remove(callId)?.let { (System.currentTimeMillis() - it).toInt() } ?: 0

    private companion object {
        /** The service is given no game version: the events carry none. */
        const val GAME_VERSION = ""
    }
}
