/*
 * Fetches the full achievement list for a profile with one GraphQL query and converts each
 * returned item into an AchievementEntry for that profile. invoke checks the profile, runs the
 * query and turns Apollo exceptions into an error result. handleResponse decodes each item's
 * unlock state and optional details into timestamps, flags and a status. The caller receives a
 * single Fetch value: Success with all entries and the response trace id, or Error with a code.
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
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.logging.AchievementsLogger
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LockedAchievementState
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockedAchievementState
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Interacts with server for fetching achievements list
 *
 */
class RequestAchievements(
    private val profileId: String?,
    private val repository: GraphQLClient,
    private val tracker: AchievementsLogger,
    private val requestId: String?,
) {
    /**
     * A missing profile short-circuits before any query is made and without logging, and returns
     * an error carrying only its code.
     */
    suspend operator fun invoke(
    ): AchievementResult.Fetch {
        return if (profileId == null) {
            AchievementResult.Fetch.Error(
                AchievementsErrorCode.ERROR_USER_PROFILE_NOT_SELECTED
            )
        } else {
            try {
                val response = repository.query(AchievementsQuery(), profileId, requestId)
                handleResponse(response)
            } catch (ex: ApolloException) {
                // Network exceptions map to ERROR_NETWORK and every other ApolloException to
                // ERROR_INTERNAL; the failure is logged under the list action before the error is
                // returned.
                val errorCode = if (ex is ApolloNetworkException)
                    AchievementsErrorCode.ERROR_NETWORK
                else
                    AchievementsErrorCode.ERROR_INTERNAL
                tracker.logError(
                    errorCode,
                    AchievementActionType.listAchievements,
                    0,
                    null,
                    ex,
                    requestId
                )
                AchievementResult.Fetch.Error(
                    errorCode
                )
            }
        }
    }

    private fun handleResponse(response: ApolloResponse<AchievementsQuery.Data>): AchievementResult.Fetch {
        val achievementList: List<AchievementsQuery.Achievement>? = response.data?.achievements
        val traceId = ResponseUtils.getTraceId(response)
        // A null or empty list is treated as an internal error, not as an empty success, so a
        // profile with no achievements surfaces as ERROR_INTERNAL with the trace id.
        val result = if (!achievementList.isNullOrEmpty()) {
            // Reading the first element depends on the non-empty check above; only the count and
            // that first fragment are logged.
            Log.d(
                "nf_achievements_RequestAchievements",
                "got achievements from server count: " + achievementList.size + ", "
                        + achievementList[0].achievementFragment
            )
            val entries = achievementList.map { achievement ->
                val fragment = achievement.achievementFragment
                val unlockStatus = fragment.unlockStatus.unlockStatusFragment
                // Each item starts with zero times and all flags false, and the state branch below
                // fills in only what its state provides.
                var unlockedTime = 0L
                var notifiedTime = 0L
                var hidden = false
                var locked = false
                var notified = false
                // Example: an unlocked state with unlockedAt set and notifiedAt null gives a
                // parsed unlock time, notifiedTime 0 and notified false. A locked state sets
                // locked and takes hidden from the server, defaulting to false. Any other type
                // name is treated as locked and not hidden.
                when (unlockStatus.typename) {
                    UnlockedAchievementState.type.name -> {
                        unlockedTime =
                            if (unlockStatus.onUnlocked?.unlockedAt != null) {
                                // The !! depends on the null check in the condition just above; a
                                // missing unlock time becomes 0.
                                AchievementTimestamps.Companion.parseTimestamp(
                                    unlockStatus.onUnlocked!!.unlockedAt.toString(),
                                    AchievementActionType.listAchievements,
                                    fragment.achievementId,
                                    tracker
                                )
                            } else
                                0L
                        if (unlockStatus.onUnlocked?.notifiedAt != null) {
                            notifiedTime = AchievementTimestamps.Companion.parseTimestamp(
                                unlockStatus.onUnlocked!!.notifiedAt
                                    .toString(),
                                AchievementActionType.listAchievements,
                                fragment.achievementId,
                                tracker
                            )
                            notified = true
                        }
                    }
                    LockedAchievementState.type.name -> {
                        hidden = unlockStatus.onLocked?.isHidden ?: false
                        locked = true
                    }
                    else -> {
                        locked = true
                    }
                }
                // Details are optional: without them the name, texts and image URLs are null, and
                // both the modified time and the target value are 0.
                val details = fragment.details?.achievementDetailsFragment
                val modifiedTime = if (details?.updatedAt != null) {
                    AchievementTimestamps.Companion.parseTimestamp(
                        details.updatedAt
                            .toString(),
                        AchievementActionType.listAchievements,
                        fragment.achievementId,
                        tracker
                    )
                } else 0L
                val targetValue: Int =
                    details?.targetValue?.toInt() ?: 0

                // Values the list query does not supply are fixed here: every entry is GOAL_BASED,
                // the remaining slots are null or zero, and the status comes only from the hidden,
                // locked and notified flags.
                AchievementEntry(
                    profileId,
                    fragment.achievementId,
                    details?.name,
                    details?.description,
                    details?.unlockedDescription,
                    details?.lockedImageUrl?.toString(),
                    details?.imageUrl?.toString(),
                    unlockedTime,
                    notifiedTime,
                    modifiedTime,
                    AchievementType.GOAL_BASED,
                    null,
                    0L,
                    AchievementStatus.fromFlags(
                        hidden,
                        locked,
                        notified
                    ),
                    0,
                    0,
                    targetValue
                )

            }

            AchievementResult.Fetch.Success(
                entries,
                traceId
            )
        } else {
            AchievementResult.Fetch.Error(
                AchievementsErrorCode.ERROR_INTERNAL,
                traceId
            )
        }
        return result
    }

    companion object
}
