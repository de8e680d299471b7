/*
 * Sends repository calls to per-call request objects that share one attached GraphQL client and
 * the reporter. Each call checks for the client first. If attach has not run, the call returns a
 * not-initialized failure without building a request; otherwise it creates a fresh request and
 * awaits its result.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.reporting.AchievementReporter
import com.netflix.games.progression.achievements.repository.MetricsRepository.AchievementResult
import com.netflix.games.progression.achievements.repository.MetricsRepository.AchievementsResult
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient

internal class MetricsRepositoryImpl(
    private val reporter: AchievementReporter,
) : MetricsRepository {

    /**
     * Null until attach runs; a later attach replaces it, and calls already running keep the
     * client they read.
     */
    private var graphqlClient: GraphqlClient? = null


    override fun attach(client: GraphqlClient) {
        graphqlClient = client
    }

    override suspend fun fetchAchievements(
        profileId: String?,
        requestId: String
    ): AchievementsResult {
        // The list fetch fails as a whole, with no entries and no trace id.
        val client = graphqlClient ?: return AchievementsResult.Failure(
            AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
        )
        return AchievementsFetch(
            profileId,
            client,
            reporter,
            requestId
        ).run()
    }

    override suspend fun markRead(
        profileId: String?,
        entries: List<AchievementEntry>,
        requestId: String
    ): List<AchievementResult> {

        // Per-entry calls fail each entry separately, so entries [A, B] give two
        // ERROR_PLATFORM_NOT_INITIALIZED failures.
        val client = graphqlClient ?: return notInitialized(entries)
        return MarkReadRequest(
            profileId,
            entries,
            client,
            reporter,
            requestId
        ).fetch()
    }

    override suspend fun fetchEntries(
        profileId: String?,
        entries: List<AchievementEntry>,
        requestId: String
    ): List<AchievementResult> {

        val client = graphqlClient ?: return notInitialized(entries)
        return EntriesFetch(
            profileId,
            entries,
            client,
            reporter,
            requestId
        ).run()
    }

    /**
     * Returns one failure per entry in input order, with no message or trace id; an empty input
     * gives an empty list.
     */
    private fun notInitialized(entries: List<AchievementEntry>) = entries.map { entry ->
        AchievementResult.Failure(
            AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED,
            entry,
            null,
        )
    }
}
