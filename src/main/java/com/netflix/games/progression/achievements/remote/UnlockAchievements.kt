/*
 * Sends one GraphQL unlock mutation for a batch of achievement entries on behalf of a profile, and
 * turns the outcome into one result per entry it can match. invoke builds the mutation inputs,
 * calls the client and hands the response to handleResponse. handleResponse maps each returned
 * item by its GraphQL type name back to the requested entry through findEntry. Failures that
 * cannot be tied to a single item (a missing profile, a thrown ApolloException or an empty
 * response) go through toErrors, so every requested entry gets the same error. The class keeps no
 * mutable state, so each call is independent.
 */
package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementTimestamps
import com.netflix.games.progression.achievements.AchievementsErrorCode
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.logging.AchievementsLogger
import com.netflix.mediaclient.common.network.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.ArchivedAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockedAchievement
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Interacts with server for unlocking achievements
 *
 */
internal class UnlockAchievements(
    private val profileId: String?,
    private val entries: List<AchievementEntry>,
    private val repository: GraphQLClient,
    private val tracker: AchievementsLogger,
    private val requestId: String?
) {
    /** Calls mutation call to unlock achievements in Backend.
     */
    suspend operator fun invoke(
    ): List<AchievementResult.Unlock> {
        // Without a profile no request is made and every entry comes back as an error with no
        // message or trace id; an empty entries list gives an empty result.
        if (profileId == null) {
            return toErrors(
                AchievementsErrorCode.ERROR_USER_PROFILE_NOT_SELECTED,
                entries,
                null,
                null
            )
        } else {
            //put achievements to backend
            val achievements =
                entries.map { entry ->
                    AchievementUnlockInput(
                        entry.achievementId,
                        AchievementTimestamps.currentTimestamp()
                    )
                }

            // Each input built above carries the client time of this call, not any time stored on
            // the entry, and the whole batch travels in this single mutation.
            val request = UnlockAchievementsMutation(
                achievements
            )

            // Only ApolloException is caught here; any other exception thrown by the client
            // propagates to the caller.
            return try {
                // the flag before the request id is left at its default
                val response =
                    repository.mutate(
                        request,
                        RequestPriority.NORMAL,
                        profileId,
                        requestId = requestId,
                    )
                handleResponse(response)
            } catch (ex: ApolloException) {
                // Network failures get their own code so callers can tell them apart; every other
                // ApolloException counts as internal.
                var errorCode = AchievementsErrorCode.ERROR_INTERNAL
                if (ex is ApolloNetworkException) {
                    errorCode = AchievementsErrorCode.ERROR_NETWORK
                }
                // The failure is logged once for the whole batch, with the entries' string form as
                // context, before the per-entry errors are built.
                tracker.logError(
                    errorCode,
                    AchievementActionType.achievementUnlock,
                    entriesCount = 0,
                    entries.toString(),
                    exception = ex,
                    requestId
                )
                // Example: three entries and an ApolloNetworkException give three Error results,
                // each with ERROR_NETWORK, the exception message and a null trace id.
                toErrors(errorCode, entries, ex.message, null)
            }
        }
    }

    /**
     * Every result is tagged with the trace id read from the response. A null or empty item list
     * marks the whole batch as an internal failure. Otherwise an item is dropped when its type is
     * unrecognised or its id matches no requested entry, so the result can be shorter than
     * entries.
     */
    private fun handleResponse(response: ApolloResponse<UnlockAchievementsMutation.Data>): List<AchievementResult.Unlock> {
        val achievements = response.data?.unlockAchievements
        val traceId: String? = ResponseUtils.getTraceId(response)
        val results = if (achievements == null || achievements.isEmpty()) {
            toErrors(
                AchievementsErrorCode.ERROR_INTERNAL,
                entries,
                null,
                traceId
            )
        } else {
            // Example: for entries A, B and C, a response with UnlockedAchievement for A and
            // UnknownAchievementError for B yields Success(A) and Error(ERROR_UNKNOWN_ACHIEVEMENT,
            // B), in response order, and C gets no result at all.
            val mappedList = achievements.mapNotNull {
                when (it.typename) {
                    UnlockedAchievement.type.name -> {
                        val instance = it.onUnlockedAchievement?.achievementId
                        val unlocked = it.onUnlockedAchievement
                        val entry: AchievementEntry? = findEntry(instance, entries)
                        if (unlocked != null && entry != null) {
                            if (entry.achievementId == unlocked.achievementId) {
                                // The success entry is a copy of the requested one in which only
                                // the unlock time, parsed from the server's unlockedAt, and the
                                // status UNLOCKED_NOTIFY_USER change.
                                val newEntry = entry.copy(
                                    unlockedTime = AchievementTimestamps.Companion.parseTimestamp(
                                        unlocked.unlockedAt.toString(),
                                        AchievementActionType.achievementUnlock,
                                        entry.achievementId,
                                        tracker
                                    ),
                                    status = AchievementStatus.UNLOCKED_NOTIFY_USER
                                )
                                AchievementResult.Unlock.Success(newEntry, traceId)
                            } else {
                                val error = "mismatch " + entry.achievementId + " of " + unlocked.achievementId + " "
                                tracker.logError(
                                    AchievementsErrorCode.ERROR_INTERNAL,
                                    AchievementActionType.achievementUnlock,
                                    entriesCount = 0,
                                    unlocked.achievementId,
                                    IllegalStateException(error),
                                    requestId
                                )
                                null
                            }
                        } else {
                            null
                        }
                    }
                    // Unknown and archived errors both read the onAchievementError fragment and
                    // differ only in the error code given to the matched entry; the server's
                    // message is passed through unchanged.
                    UnknownAchievementError.type.name -> {
                        val achievement = it.onAchievementError
                        val entry: AchievementEntry? =
                            findEntry(instance = achievement?.achievementId, entries)
                        val message = it.onAchievementError?.message
                        if (entry != null) {
                            AchievementResult.Unlock.Error(
                                AchievementsErrorCode.ERROR_UNKNOWN_ACHIEVEMENT,
                                entry,
                                message,
                                traceId
                            )
                        } else {
                            null
                        }
                    }
                    ArchivedAchievementError.type.name -> {
                        val achievement = it.onAchievementError
                        val entry: AchievementEntry? =
                            findEntry(instance = achievement?.achievementId, entries)
                        val message = it.onAchievementError?.message
                        if (entry != null) {
                            AchievementResult.Unlock.Error(
                                AchievementsErrorCode.ERROR_ARCHIVED_ACHIEVEMENT,
                                entry,
                                message,
                                traceId
                            )
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            mappedList
        }
        return results
    }

    /**
     * This is a linear search that returns the first entry with the given id; when entries hold
     * duplicate ids, only the first of them can ever be matched.
     */
    private fun findEntry(
        instance: String?,
        entries: List<AchievementEntry>
    ): AchievementEntry? {
        val entry: AchievementEntry? =
            entries.firstOrNull { entry -> entry.achievementId == instance }
        return entry
    }

    /**
     * Every entry gets the same code, message and trace id, in the entries' original order.
     */
    private fun toErrors(
        errorCode: AchievementsErrorCode,
        entries: List<AchievementEntry>,
        message: String?,
        traceId: String?
    ): List<AchievementResult.Unlock> = entries.map {
        AchievementResult.Unlock.Error(errorCode, it, message, traceId)
    }
}
