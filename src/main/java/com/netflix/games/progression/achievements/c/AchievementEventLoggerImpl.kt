/*
 * Turns each step of the achievement flows into a typed event and hands it to a single ClLogger.
 * Those steps are unlocking, listing, showing the panel, notifications, read receipts, delayed
 * delivery and errors. Every event is stamped with the game play session id and SDK type, read
 * from NetflixPlatformProvider at the moment of the call. A start call and its end call are linked
 * only by the trace id the caller passes to both. The class keeps no state of its own, so it never
 * checks that an end follows a start.
 */
package com.netflix.games.progression.achievements.c

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.Status
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider


/**
 * The private constructor accepts any ClLogger, but outside code can only use the no-argument
 * constructor, which always uses DefaultClLogger.
 */
internal class AchievementEventLoggerImpl private constructor(private val logger: ClLogger) : AchievementEventLogger {
    constructor() : this(DefaultClLogger())


    override fun startUnlock(traceId: String, achievementId: String) {
        // The single achievement id is wrapped in a one-element array.
        logger.logEvent(AchievementEventStart(traceId, arrayOf(achievementId), AchievementActionType.achievementUnlock, null, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }

    override fun endUnlock(traceId: String, requestId: String?, responseStatus: Status, gameVersion: String, durationMs: Int, displayedBasicNotification: Boolean, achievementAction: AchievementMetadata?) {
        // The duration is widened from Int to Long. The game version travels as a one-element
        // array in the argument slot where endListAchievements puts achievement names.
        logger.logEvent(AchievementEventEnd(requestId, durationMs.toLong(), AchievementActionType.achievementUnlock, responseStatus.name, traceId, displayedBasicNotification, arrayOf(gameVersion), achievementAction, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }

    override fun startListAchievements(traceId: String) {
        logger.logEvent(AchievementEventStart(traceId, emptyArray<String>(), AchievementActionType.listAchievements, null, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }

    override fun endListAchievements(traceId: String, requestId: String?, status: Status, achievements: List<Achievement>?, displayedBasicNotification: Boolean, achievementAction: AchievementMetadata?) {
        // Only names are logged. A null list stays null, while an empty list gives an empty array.
        val achievementAry = achievements?.map { it.name }?.toTypedArray()
        // Listing is not timed, so the duration is always 0.
        logger.logEvent(AchievementEventEnd(requestId, 0L, AchievementActionType.listAchievements, status.name, traceId, displayedBasicNotification, achievementAry, achievementAction, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }


    override fun startShowPanel(traceId: String) {
        logger.logEvent(AchievementEventStart(traceId, emptyArray<String>(), AchievementActionType.showAchievementsPanel, null, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }

    override fun endShowPanel(traceId: String, status: Status, displayedBasicNotification: Boolean) {
        // Panel end events carry no request id, no achievement names and no metadata.
        logger.logEvent(AchievementEventEnd(null, 0L, AchievementActionType.showAchievementsPanel, status.name, traceId, displayedBasicNotification, emptyArray<String>(), null, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }

    override fun showNotification(traceId: String, notificationSource: NotificationSource, achievementIds: List<String>, achievementAction: AchievementMetadata?) {

        logger.logEvent(AchievementShowNotification(AchievementActionType.showAchievementNotification, traceId, achievementIds.toTypedArray(), achievementAction, notificationSource, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }

    override fun readReceipt(responseStatus: Status, requestId: String, durationMs: Int, achievementAction: AchievementMetadata?, traceId: String?, gameVersion: String?) {
        // The request id is sent as a one-element array, and the duration is widened to Long.
        logger.logEvent(AchievementReadReceipt(gameVersion, durationMs.toLong(), AchievementActionType.achievementReadReceipt, responseStatus.name, traceId, arrayOf(requestId), achievementAction, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }

    override fun delayedDelivery(durationMs: Int, gameVersion: String, achievementIds: List<String>, achievementAction: AchievementMetadata?, traceId: String?) {
        // Delayed delivery is recorded with the unlock action type rather than a type of its own.
        logger.logEvent(AchievementDelayedDelivery(traceId, durationMs.toLong(), AchievementActionType.achievementUnlock, gameVersion, null, achievementIds.toTypedArray(), achievementAction, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }

    override fun error(responseStatus: Status, achievementAction: AchievementActionType, attemptCount: Int, gameVersion: String?, throwable: Throwable, traceId: String?) {
        // A null game version becomes an empty array: "1.2" gives ["1.2"], while null gives [].
        // The status name fills both the status and the error name. Its numeric code is turned
        // into text.
        logger.logEvent(
                AchievementError(achievementAction, 0L, responseStatus.name, arrayOf(gameVersion).filterNotNull().toTypedArray(),
                        0L, 0L, null,
                        ErrorType.achievementsApi, traceId,
                        // the throwable is wrapped so the logged stack trace always carries a message
                        ErrorDetails(responseStatus.name, "${responseStatus.code}", null, Log.getStackTraceString(Exception(throwable.message
                                ?: responseStatus.name, throwable)), null),
                        NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null
                )
        )
    }
}
