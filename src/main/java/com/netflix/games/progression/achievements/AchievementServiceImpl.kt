/*
 * Handles achievement unlock, load and panel-show requests: each call waits for platform
 * initialization, resolves a user agent, an achievement database and a remote source from the
 * platform's agent registry, then hands the work to a use case and reports metrics. A fresh call
 * id from CallIdGenerator ties each call's started, failed and result metric events together. The
 * analytics flag passed to every metric call is the negation of sdkConfig.isUiEnabled.
 * Resolved dependencies are kept in nullable fields, so a failed lookup is retried on the next
 * call.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.config.SdkConfig
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.metrics.AchievementsMetrics
import com.netflix.games.progression.achievements.metrics.DefaultAchievementsMetrics
import com.netflix.games.progression.achievements.remote.AchievementsRemoteSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementDataSource
import com.netflix.games.progression.achievements.usecase.LoadAchievementsUseCase
import com.netflix.games.progression.achievements.usecase.UnlockAchievementUseCase
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class AchievementServiceImpl(
    private val platform: NetflixPlatform,
    private val sdkConfig: SdkConfig,
    private val serviceLogger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val serviceTag: String = "nf_achievementServiceImpl",
    private val achievementsMetrics: AchievementsMetrics = DefaultAchievementsMetrics(),
) : Loggable, AchievementMetricsSource, CoroutineScope {
    // Lazily resolved from the platform's agents; stay null until the agents are available.
    private var userAgentCache: UserAgent? = null
    private var achievementsDbCache: AchievementDatabase? = null
    /**
     * Both this field and the database field come from the same "GameFeaturesAgent" lookup, but
     * each is filled separately by its own accessor.
     */
    private var gameFeaturesCache: AchievementsRemoteSource? = null

    /**
     * Logging goes through the logger passed in as serviceLogger, under serviceTag.
     */
    override val logger: Logger get() = serviceLogger
    override val tag: String get() = serviceTag

    /**
     * The start event is logged before the platform is awaited, so a call that fails on missing
     * dependencies still has a start and a failure event under one call id.
     */
    override suspend fun unlockAchievement(achievementName: String): UnlockAchievementResult {
        val callId = CallIdGenerator.newCallId()
        achievementsMetrics.logUnlockStarted(callId, achievementName)
        val platformStatus = platform.awaitInitialization()
        val agent = userAgent()
        val db = achievementsDb()
        val gameFeatures = gameFeatures()

        // A platform error and any missing dependency all give the same
        // ERROR_PLATFORM_NOT_INITIALIZED code, without saying which check failed.
        if (platformStatus.isError() || agent == null || db == null || gameFeatures == null) {
            val error = ResultCode.ERROR_PLATFORM_NOT_INITIALIZED
            achievementsMetrics.logUnlockFailed(
                callId,
                error,
                achievementName,
                !sdkConfig.isUiEnabled
            )
            return AchievementResult.Failure(
                error,
                UnlockAchievementUseCase.fromName(achievementName),
                null
            )
        }

        // The profile guid can be null; it is passed as is to the use case and to notify, where a
        // null guid gives an entry count of 0.
        val guid = agent.currentProfileGuid
        val response = UnlockAchievementUseCase(guid, db, gameFeatures, sdkConfig)
            .execute(achievementName, callId)
        val traceId = response.traceId
        val result = response.status
        val sendAnalytics = !sdkConfig.isUiEnabled
        // Metrics are logged after the use case finishes, and the response is returned unchanged
        // whatever notify records.
        notify(callId, traceId, achievementName, guid, db, result, sendAnalytics)
        return response
    }

    override suspend fun loadAchievements(): LoadAchievementsResult {
        val callId = CallIdGenerator.newCallId()
        val sendAnalytics = !sdkConfig.isUiEnabled
        achievementsMetrics.logLoadStarted(callId)
        val platformStatus = platform.awaitInitialization()
        val agent = userAgent()
        val db = achievementsDb()
        val gameFeatures = gameFeatures()

        if (platformStatus.isError() || agent == null || db == null || gameFeatures == null) {
            val error = ResultCode.ERROR_PLATFORM_NOT_INITIALIZED
            achievementsMetrics.logLoadFailed(
                callId,
                error,
                emptyList(),
                sendAnalytics
            )
            return AchievementsResult.Failure(error, null)
        }

        // The database is passed to the use case as an AchievementDataSource, while the same
        // object supplies metadata below.
        val response = LoadAchievementsUseCase(
            db as AchievementDataSource,
            gameFeatures,
            agent.currentProfileGuid,
            sdkConfig
        ).execute(callId)
        // A failed load lists no achievements, so the metadata query then gets an empty list.
        val ids = response.achievements.map { it.name }
        val traceId = response.traceId
        val result = response.status
        val achievements = response.achievements
        // The profile guid is read again here rather than reused from the use case call.
        val metadata = db.getAchievementMetadata(agent.currentProfileGuid, ids)
        achievementsMetrics.logLoadResult(
            callId,
            traceId,
            result,
            achievements,
            sendAnalytics,
            metadata
        )
        return response
    }

    override suspend fun showPanelIfReady() {
        val callId = CallIdGenerator.newCallId()
        achievementsMetrics.logShowPanelStarted(callId)
        val platformStatus = platform.awaitInitialization()
        val agent = userAgent()
        val db = achievementsDb()
        val gameFeatures = gameFeatures()
        // The checks run in order, so the profile check happens only once the platform and all
        // three dependencies are present.
        val result = if (platformStatus.isError() || agent == null || db == null || gameFeatures == null) {
            ResultCode.ERROR_PLATFORM_NOT_INITIALIZED
        } else if (agent.currentProfileGuid == null) {
            ResultCode.ERROR_USER_PROFILE_NOT_SELECTED
        } else {
            ResultCode.OK
        }

        val sendAnalytics = !sdkConfig.isUiEnabled
        achievementsMetrics.logShowPanelResult(callId, result, sendAnalytics)

        if (result != ResultCode.OK) return
        // The compiler cannot treat agent as non-null here, so safe calls are used. If the client
        // context or the SDK UI API is missing, the method returns quietly after an OK result has
        // already been logged.
        val sdk = agent?.getClientContext()?.getSdkUi() ?: return
        sdk.completeShowAchievementsPanelFlow()
    }

    /**
     * Records the unlock outcome together with the achievement's stored count and metadata, and
     * records a notification event only on success.
     */
    private suspend fun notify(
        callId: String,
        traceId: String?,
        achievementName: String,
        profileGuid: String?,
        db: AchievementDatabase,
        code: ResultCode,
        sendAnalytics: Boolean,
    ) {
        val achievementCount = countEntries(achievementName, profileGuid, db)
        val metadata = db.getAchievementMetadata(profileGuid, listOf(achievementName))
        achievementsMetrics.logUnlockResult(
            callId,
            traceId,
            code,
            achievementName,
            achievementCount,
            sendAnalytics,
            metadata
        )
        // The notification event is logged only when sendAnalytics is false, which happens when
        // isUiEnabled is true. For example, an OK unlock with the UI enabled logs both the result
        // and the notification.
        if (code == ResultCode.OK && !sendAnalytics) {
            achievementsMetrics.logNotificationShown(
                callId,
                NotificationSource.sdk,
                listOf(achievementName),
                metadata
            )
        }
    }

    /**
     * Reads the unlock attempt count of the first stored entry for this achievement. It returns 0
     * when there is no profile or no entry. For example, an entry with count 3 gives 3.
     */
    private suspend fun countEntries(
        achievementName: String,
        profileGuid: String?,
        db: AchievementDatabase,
    ): Int {
        if (profileGuid == null) return 0
        val entries = db.getEntries(profileGuid, listOf(achievementName))
        return entries.firstOrNull()?.unlockRetryCount ?: 0
    }

    /**
     * A null lookup result is not cached, so the registry is asked again on each later call until
     * an agent is found.
     */
    private fun userAgent(): UserAgent? {
        if (userAgentCache == null) {
            userAgentCache = platform.agents().getAgent("UserAgent") as? UserAgent
        }
        return userAgentCache
    }

    private fun achievementsDb(): AchievementDatabase? {
        if (achievementsDbCache == null) {
            achievementsDbCache = (platform.agents()
                .getAgent("GameFeaturesAgent") as? GameFeaturesAgent)
                ?.achievementsManager
                ?.getDatabase()
        }
        return achievementsDbCache
    }

    private fun gameFeatures(): AchievementsRemoteSource? {
        if (gameFeaturesCache == null) {
            gameFeaturesCache = (platform.agents()
                .getAgent("GameFeaturesAgent") as? GameFeaturesAgent)
                ?.achievementsManager
                ?.getRemoteSource()
        }
        return gameFeaturesCache
    }

    companion object
}
