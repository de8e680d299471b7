/*
 * The server side of achievements for one profile: fetch reads the game's achievement list
 * (AchievementsQuery) as database entries, unlock sends names to unlock (UnlockAchievementsMutation)
 * and answers a status per name, markRead tells the server that the player has seen these unlocks
 * (markAchievementsAsRead) and answers the names it marked. A network failure gives ERROR_NETWORK, any other failure
 * ERROR_INTERNAL (Apollo hands a failed request back as the response's exception); each answer
 * carries the response's trace id.
 */
package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.progression.achievements.Status
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkCallEvent
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Each call maps the Apollo response or its exception to a status instead of throwing.
 */
class AchievementsRemoteSource(private val client: GraphQLClient) {

    /**
     * status is OK only when data is present and the response has no GraphQL errors; otherwise
     * entries is empty.
     */
    class Fetched(val status: Status, val entries: List<AchievementEntry>, val traceId: String?)

    /**
     * statuses holds one entry per name the server answered. status is the outcome of the whole
     * request, so a name can be absent from statuses.
     */
    class Unlocked(val statuses: Map<String, Status>, val status: Status, val traceId: String?)

    suspend fun fetch(profileGuid: String, requestId: String?): Fetched = try {
        /**
         * Rethrowing the exception carried in the response sends it to the catch below, where it
         * is mapped to a status.
         */
        val response = client.query(AchievementsQuery(), profileGuid, requestId).also { it.exception?.let { e -> throw e } }
        val traceId = ResponseUtils.traceId(response)
        val items = response.data?.achievements
        /**
         * Missing data or GraphQL errors give ERROR_INTERNAL but keep the response's trace id.
         */
        if (items == null || response.hasErrors()) {
            Fetched(Status.ERROR_INTERNAL, emptyList(), traceId)
        } else {
            Fetched(Status.OK, items.map { toEntry(profileGuid, it.achievementFragment) }, traceId)
        }
    } catch (e: ApolloException) {
        // A thrown failure has no response to read, so the trace id is null.
        Fetched(errorStatus(e), emptyList(), null)
    }

    suspend fun unlock(profileGuid: String, names: List<String>, requestId: String?): Unlocked = try {
        // Each name is sent with the current time as an ISO-8601 instant, taken as the input list
        // is built.
        val response = client.mutate(
            UnlockAchievementsMutation(names.map { AchievementUnlockInput(it, java.time.Instant.now().toString()) }),
            profileGuid = profileGuid,
            requestId = requestId,
        ).also { it.exception?.let { e -> throw e } }
        val traceId = ResponseUtils.traceId(response)
        val items = response.data?.unlockAchievements
        if (items == null || response.hasErrors()) {
            Unlocked(emptyMap(), Status.ERROR_INTERNAL, traceId)
        } else {
            // An item matching neither the success case nor the error case is dropped. If one id
            // appears twice, toMap keeps the later status. An error whose type name is
            // UnknownAchievementError maps to ERROR_UNKNOWN_ACHIEVEMENT; every other error maps to
            // ERROR_ARCHIVED_ACHIEVEMENT.
            val statuses = items.mapNotNull {
                it.onUnlockedAchievement?.let { ok -> ok.achievementId to Status.OK }
                    ?: it.onAchievementError?.let { e ->
                        e.achievementId to if (it.typename == UnknownAchievementError.type.name) Status.ERROR_UNKNOWN_ACHIEVEMENT else Status.ERROR_ARCHIVED_ACHIEVEMENT
                    }
            }.toMap()
            // The overall status is OK even when some names failed. Per-name results must be read
            // from statuses.
            Unlocked(statuses, Status.OK, traceId)
        }
    } catch (e: ApolloException) {
        Unlocked(emptyMap(), errorStatus(e), null)
    }

    suspend fun markRead(profileGuid: String, names: List<String>, requestId: String?): Set<String> = try {
        val response = client.mutate(
            SystemMetricsLoggerDelegate(names.map { NetworkCallEvent(it, java.time.Instant.now().toString()) }),
            profileGuid = profileGuid,
            requestId = requestId,
        )
        // Only names answered with a success are returned. For example, sending [a, b] when only a
        // succeeds returns {a}; null data returns an empty set.
        response.data?.ngpAchievementUnlockedMarkAsRead.orEmpty().mapNotNull { it.onMarkAsReadSuccess?.achievementName }.toSet()
    } catch (e: ApolloException) {
        emptySet()
    }

    /**
     * ApolloNetworkException is a subclass of ApolloException, so it is tested first and
     * everything else falls to ERROR_INTERNAL.
     */
    private fun errorStatus(e: ApolloException) =
        if (e is ApolloNetworkException) Status.ERROR_NETWORK else Status.ERROR_INTERNAL

    private fun toEntry(profileGuid: String, achievement: AchievementsQuery.AchievementFragment): AchievementEntry {
        val definition = achievement.details?.achievementDetailsFragment
        val unlocked = achievement.unlockStatus.unlockStatusFragment.onUnlocked
        // Hidden is true only for a locked achievement whose isHidden is true; a null value counts
        // as not hidden.
        val hidden = achievement.unlockStatus.unlockStatusFragment.onLocked?.isHidden == true
        // A missing definition leaves the texts and icons null and lockedSortOrder 0. State comes
        // from the flags (hidden, locked, notified); for example, unlocked with notifiedAt set
        // gives fromFlags(false, false, true). Timestamps start null and retry counters at 0.
        return AchievementEntry(
            profileGuid = profileGuid,
            name = achievement.achievementId,
            title = definition?.name,
            lockedDescription = definition?.description,
            unlockedDescription = definition?.unlockedDescription,
            lockedIconUrl = definition?.lockedImageUrl,
            unlockedIconUrl = definition?.imageUrl,
            unlockTimestamp = null,
            notificationTimestamp = null,
            remoteCreateTimestamp = null,
            achievementType = AchievementType.GOAL_BASED,
            statName = null,
            statThresholdValue = 0,
            state = AchievementState.fromFlags(hidden, unlocked == null, unlocked?.notifiedAt != null),
            unlockRetryCount = 0,
            notifyRetryCount = 0,
            lockedSortOrder = definition?.lockedSortOrder ?: 0,
        )
    }
}
