/*
 * Declares the achievement data source and the result types it returns. AchievementsResult
 * describes a whole-list fetch, while AchievementResult describes a single entry, as returned per
 * entry by markRead and fetchEntries. A client has to be supplied through attach before the
 * suspend calls can reach the server.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient

internal interface MetricsRepository {

    /**
     * Success always reports OK and Failure always has null achievements, so callers can branch on
     * status alone.
     */
    sealed interface AchievementsResult {
        val status: AchievementStatus
        val achievements: List<AchievementEntry>?
        val traceId: String?

        data class Success(
            override val achievements: List<AchievementEntry>?,
            override val traceId: String?
        ) : AchievementsResult {
            override val status: AchievementStatus = AchievementStatus.OK

        }

        data class Failure(
            override val status: AchievementStatus,
            override val traceId: String? = null
        ) : AchievementsResult {
            override val achievements: Nothing? = null

        }
    }

    /**
     * Success always holds an entry with status OK; Failure may carry the entry it concerns and a
     * server error message.
     */
    sealed interface AchievementResult {
        val achievement: AchievementEntry?
        val status: AchievementStatus
        val traceId: String?
        data class Success(
            override val achievement: AchievementEntry,
            override val traceId: String?
        ) : AchievementResult {

            override val status: AchievementStatus = AchievementStatus.OK
        }

        data class Failure(
            override val status: AchievementStatus,
            override val achievement: AchievementEntry? = null,
            val errorMessage: String? = null,
            override val traceId: String? = null
        ) : AchievementResult {

        }
    }

    /**
     * The implementation stores this client; until it is set, every call below fails with
     * ERROR_PLATFORM_NOT_INITIALIZED.
     */
    fun attach(client: GraphqlClient)

    suspend fun fetchAchievements(
        profileId: String?,
        requestId: String
    ): AchievementsResult

    suspend fun markRead(
        profileId: String?,
        achievements: List<AchievementEntry>,
        requestId: String
    ): List<AchievementResult>

    suspend fun fetchEntries(
        profileId: String?,
        entries: List<AchievementEntry>,
        requestId: String
    ): List<AchievementResult>
}
