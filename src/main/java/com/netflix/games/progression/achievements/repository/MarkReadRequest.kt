/*
 * Sends one read-receipt mutation for a batch of achievement entries and turns the server reply
 * into per-entry results. fetch builds one receipt per entry stamped with the current clock and
 * executes it for the profile without the cache. It then matches each returned metric, by its
 * GraphQL type name, back to the entry with the same id. A successful receipt yields a copy of the
 * entry with a recorded read time and UNLOCKED_NOTIFIED state, and typed server errors yield
 * failures. A missing profile, a thrown ApolloException or an empty reply fails every entry with
 * one shared status.
 */
package com.netflix.games.progression.achievements.repository

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.Timestamps
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.NotificationState
import com.netflix.games.progression.achievements.reporting.AchievementReporter
import com.netflix.games.progression.achievements.repository.MetricsRepository.AchievementResult
import com.netflix.mediaclient.network.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementReadReceiptMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceipt
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceiptInput
import com.netflix.nfgsdk.internal.graphql.data.type.ArchivedAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlResponses

/**
 * All inputs are fixed at construction and fetch keeps no other state, so calling fetch again
 * resends the same batch with fresh timestamps.
 */
internal class MarkReadRequest(
    private val profileId: String?,
    private val entries: List<AchievementEntry>,
    private val graphqlClient: GraphqlClient,
    private val reporter: AchievementReporter,
    private val requestId: String,
) {

    suspend fun fetch(): List<AchievementResult> {
        // Without a profile nothing is sent: entries [A, B] return two
        // ERROR_USER_PROFILE_NOT_SELECTED failures in that order.
        val profileId = profileId
            ?: return failAll(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, entries)

        // Each receipt reads the clock separately, so entries in one batch can carry slightly
        // different times.
        val readReceipts = entries.map { entry ->
            AchievementReadReceiptInput(entry.id, Timestamps.clock.now())
        }
        val mutation = AchievementReadReceiptMutation(readReceipts)
        val response = try {
            // fetchFromCache is false, so the mutation always goes to the server; requestId ties
            // this call to the reporter entries below.
            graphqlClient.execute(
                mutation,
                RequestPriority.NORMAL,
                profileId,
                fetchFromCache = false,
                requestId = requestId,
            )
        } catch (e: ApolloException) {
            // Network failures map to ERROR_NETWORK and any other Apollo failure to
            // ERROR_INTERNAL; the whole entry list is reported as text before every entry is
            // failed.
            val status = if (e is ApolloNetworkException)
                AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL
            reporter.report(status, AchievementActionType.achievementReadReceipt, 0, entries.toString(), e, requestId)
            return failAll(status, entries)
        }
        return try {
            // Results follow the order of the server's metrics, not of entries; an entry with no
            // matching metric, or a metric of an unrecognized type, produces no result, so the
            // returned list can be shorter than entries.
            val metrics = response.data?.metrics
            val traceId = GraphqlResponses.traceId(response)
            // A reply with null data or no metrics fails every entry with ERROR_UNAVAILABLE,
            // keeping the trace id so the failure can be matched to the server call.
            if (metrics.isNullOrEmpty()) {
                failAll(AchievementStatus.ERROR_UNAVAILABLE, entries, traceId = traceId)
            } else metrics.mapNotNull { metric ->
                when (metric.__typename) {
                    AchievementReadReceipt.type.name -> {
                        val id = metric.event?.id
                        val event = metric.event
                        // Duplicate ids resolve to the first matching entry. Example: an
                        // acknowledged receipt for A returns Success holding a copy of A with
                        // readTimeMs from Timestamps.clock.record, state UNLOCKED_NOTIFIED and the
                        // trace id.
                        val entry = findEntry(id, entries)
                        if (event == null || entry == null) null else if (entry.id == event.id) {
                            AchievementResult.Success(
                                entry.copy(
                                    readTimeMs = Timestamps.clock.record(
                                        event.extra.toString(),
                                        AchievementActionType.achievementReadReceipt,
                                        entry.id,
                                        reporter
                                    ),
                                    notificationState = NotificationState.UNLOCKED_NOTIFIED,
                                ), traceId
                            )
                        } else {
                            // A matched entry whose id differs from the event id is reported as
                            // ERROR_INTERNAL with both ids and is left out of the results.
                            reporter.report(
                                AchievementStatus.ERROR_INTERNAL,
                                AchievementActionType.achievementReadReceipt,
                                0,
                                event.id,
                                IllegalStateException("mismatch ${entry.id} of ${event.id} "),
                                requestId
                            )
                            null
                        }
                    }

                    // Unknown-achievement errors fail only the named entry and carry the server's
                    // detail message; if no entry matches the detail id, the metric is skipped.
                    UnknownAchievementError.type.name -> {
                        val id = metric.detail?.id
                        val message = metric.detail?.message
                        findEntry(id, entries)?.let { entry ->
                            AchievementResult.Failure(
                                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                                entry,
                                message
                            )
                        }
                    }

                    // Archived-achievement errors are matched by detail id, like unknown ones, and
                    // the failure's message comes from the server's detail message.
                    ArchivedAchievementError.type.name -> {
                        val id = metric.detail?.id
                        val message = metric.detail?.message
                        findEntry(id, entries)?.let { entry ->
                            AchievementResult.Failure(
                                AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                                entry,
                                message
                            )
                        }
                    }

                    else -> null
                }
            }.filterNotNull()
        } catch (e: ApolloException) {
            // Failures thrown while the response is read are handled the same way as execute
            // failures, and every entry gets a failure in place of any partial results.
            val status = if (e is ApolloNetworkException)
                AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL
            reporter.report(status, AchievementActionType.achievementReadReceipt, 0, entries.toString(), e, requestId)
            return failAll(status, entries)
        }
    }

    /**
     * Builds one Failure per entry in input order, with the given status and trace id and no error
     * message; an empty list yields an empty result.
     */
    private fun failAll(
        status: AchievementStatus,
        data: List<AchievementEntry>,
        message: String? = null,
        traceId: String? = null
    ) = data.map { entry ->
        AchievementResult.Failure(
            status,
            entry,
            null,
            traceId
        )
    }

    /**
     * Scans in order and returns the first entry whose id equals id, or null when none does.
     */
    private fun findEntry(id: String?, entries: List<AchievementEntry>): AchievementEntry? {
        entries.forEach { e -> if (e.id == id) return e }
        return null
    }
}
