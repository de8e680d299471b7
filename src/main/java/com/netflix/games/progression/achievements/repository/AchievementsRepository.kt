/*
 * Links a local achievements store (api) with a remote client for one optional profile. The
 * observe and count methods return store flows at once and start a background fetch; merged
 * results reach callers only through those flows. refreshAchievements instead waits for the fetch,
 * then collects each stored entry with its latest metrics diff and clears the profile's diffs. A
 * missing profile makes every public path return an empty flow, zero counts or a
 * profile-not-selected error. Cached data, meaning a stored total above zero, lets
 * refreshAchievements report success even when the fetch fails.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.network.NetworkStatus
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.client.AchievementsClient
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.MetricsConverter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsApi
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsQuery
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class AchievementsRepository(
    private val api: AchievementsApi,
    private val achievementsClient: AchievementsClient,
    private val profileId: String?,
    private val networkStatus: NetworkStatus,
) {

    /**
     * Return achievements for the given [metrics]
     */
    fun observeAchievements(metrics: AchievementsQuery): Flow<List<AchievementEntry>> {
        // Without a profile no fetch is started, and the returned flow emits one empty list.
        val profileId = profileId ?: return flowOf(emptyList())
        // Fire and forget to fetch achievements from backend
        CoroutineScope(Dispatchers.IO).launch {
            // The fetch uses null metrics and its result is dropped; any merged entries show up
            // later as new emissions of the store flow below.
            fetchAchievements()
        }
        return api.observeAchievements(profileId, metrics)
    }

    /**
     * Returns total number of achievements and total number of achievements unlocked
     */
    fun achievementCounts(): Flow<AchievementCount> {
        val profileId = profileId ?: return flowOf(AchievementCount(unlocked = 0, total = 0))
        // Fire and forget to fetch achievements from backend
        CoroutineScope(Dispatchers.IO).launch {
            fetchAchievements()
        }
        val unlocked = api.unlockedCount(profileId)
        val total = api.totalCount(profileId)
        // zip pairs the nth emission of each flow, so a count is emitted only once both flows have
        // emitted; for example, unlocked 3 and total 10 give AchievementCount(3, 10).
        return unlocked.zip(total) { unlockedCount, totalCount ->
            AchievementCount(unlockedCount, totalCount)
        }
    }

    /**
     * Fetch achievements with the given [metrics] and return the persisted
     * achievements of the profile together with their latest metrics.
     */
    suspend fun refreshAchievements(metrics: String?): AchievementsResult {
        val profileId =
            profileId ?: return AchievementsResult.Error(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
            )

        val achievements = mutableListOf<Achievement>()
        // Offline with a stored total of zero fails here. Offline with cached entries goes on:
        // fetchAchievements then returns ERROR_NETWORK, and the cached list is still returned as a
        // success.
        if (!networkStatus.isConnected() && !hasCachedAchievements(profileId)) {
            // If there is no network connection and no cached achievements were found,
            // notify caller about failure
            return AchievementsResult.Error(AchievementStatus.ERROR_NETWORK)
        }

        val result = fetchAchievements(metrics)
        // Collect persisted achievements along with their latest metrics diff
        val persistedMetrics = api.getAchievements(profileId)
        // Each stored entry is paired with its latest diff, converted to metrics. clearMetricsDiff
        // runs only after all entries have been read.
        persistedMetrics.forEach { metric ->
            achievements += Achievement(
                achievement = metric.achievement(),
                metrics = MetricsConverter.toMetrics(metric.getLatestDiffAndReset()),
            )
        }
        // Clear processed metrics
        api.clearMetricsDiff(profileId)

        // For example, if the fetch fails but the stored total is 5, the result is Success with
        // the cached list and the failed call's traceId.
        return when (result.status) {
            // Operation was success, return the persisted achievements
            AchievementStatus.OK -> AchievementsResult.Success(achievements, result.traceId)
            else -> if (!hasCachedAchievements(profileId)) {
                // If no history is available pass on the error status
                AchievementsResult.Error(result.status, result.traceId)
            } else {
                // If there is history present, just return that
                AchievementsResult.Success(achievements, result.traceId )
            }
        }
    }

    private suspend fun hasCachedAchievements(profileId: String): Boolean {
        val current = api.totalCount(profileId).first()
        // Only the first emission of the total-count flow is read, so the check reflects the store
        // at the time of the call.
        val hasAchievements = current.toInt() > 0
        return hasAchievements
    }

    /**
     * Fetch achievements and merge with existing unlocked achievements.
     */
    suspend fun fetchAchievements(metrics: String? = null): RefreshAchievementsResult {
        // Network is checked before the profile, so a device that is offline and has no profile
        // gets ERROR_NETWORK.
        if (!networkStatus.isConnected()) {
            return RefreshAchievementsResult(
                status = AchievementStatus.ERROR_NETWORK,
            )
        }
        Log.d("nf_achievements_operationGet", "refreshAchievements")
        val profileId =
            profileId ?: return RefreshAchievementsResult(
                status = AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
            )
        // Execute request and merge result with existing achievements
        val result = achievementsClient.fetchAchievements(profileId, metrics)
        // The store is merged only when the status is OK and the list is non-null; otherwise it is
        // left as it was.
        if (result.status() == AchievementStatus.OK) {
            // Merge retrieved achievements with locally stored ones
            result.achievements()?.let { achievementsList ->
                api.mergeAchievements(achievementsList)
            }
        }
        return RefreshAchievementsResult(
            status = result.status(),
            traceId = result.traceId(),
        )
    }

    /**
     * traceId stays null when the method returns before calling the client.
     */
    data class RefreshAchievementsResult(
        val status: AchievementStatus,
        val traceId: String? = null,
    )
}
