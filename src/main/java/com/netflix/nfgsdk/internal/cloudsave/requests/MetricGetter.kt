/*
 * Reads one cloud-save slot by sending GetMetricMutation through the user agent's GraphQL client
 * and turning the reply into a MetricResult. execute first checks for the player-not-selected
 * case. It then switches on the __typename of response.data.result to pick a ZenvaDexStatus, and
 * falls back to NETWORK when no branch applies. Every result carries the constructor's key and
 * profileId plus the response's request id, so a result can be matched to its request.
 */
package com.netflix.nfgsdk.internal.cloudsave.requests

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.common.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.GetMetricMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GamerProfileIdAccess
import com.netflix.nfgsdk.internal.graphql.data.type.LegacyNetflixAccessTokenGetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckError
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.graphql.impl.isPlayerNotSelected
import com.netflix.nfgsdk.internal.graphql.impl.requestId

/**
 * Runs [GetMetricMutation] for a slot and maps its outcome to a [MetricResult].
 */
class MetricGetter(
    private val key: String,
    private val value: String?,
    private val profileId: String,
    private val userAgent: UserAgent,
    private val scope: String,
) {
    suspend fun execute(): MetricResult {
        val query = GetMetricMutation(key, value)
        val mixin = userAgent.graphQLClient()
        // Both key and value go into the mutation, and value may be null. The profile id is passed
        // as guid, and scope is the third argument.
        val response = mixin.mutate(query, null, scope, guid = profileId)

        // This is checked before any data is read, so this status wins even when the response also
        // holds a result.
        if (response.isPlayerNotSelected()) {
            return CloudSaveUtils.errorResult(
                key,
                profileId,
                ZenvaDexStatus.PLAYER_NOT_SELECTED,
                null,
                null,
                response.requestId(),
            )
        }

        val fragwrapper = response.data?.result
        val requestId = response.requestId()
        if (fragwrapper != null) {
            // The server reports success and each failure as a different __typename on the same
            // result. A name that matches no branch leaves the when without a return and ends in
            // the NETWORK result below.
            val errorType = fragwrapper.__typename
            when {
                errorType == GamerProfileIdAccess.type.name -> {
                    // When onSuccess is absent the result still reports OK, with key as the name
                    // and a null id.
                    val success = fragwrapper.onSuccess
                    return MetricResult(
                        ZenvaDexStatus.OK,
                        success?.name ?: key,
                        success?.id,
                        null,
                        null,
                        profileId,
                        null,
                        requestId,
                    )
                }
                errorType == LegacyNetflixAccessTokenGetEnd.type.name -> {
                    // On a conflict the result carries the slot already stored on the server: its
                    // id, its content value and its modifiedAt as text. Each is null if any link
                    // of its chain is missing.
                    val slot = fragwrapper.onSlotConflict
                    return MetricResult(
                        ZenvaDexStatus.SLOT_CONFLICT,
                        key,
                        slot?.existingSlot?.slotDetails?.id,
                        slot?.existingSlot?.slotDetails?.content?.value,
                        null,
                        profileId,
                        slot?.existingSlot?.slotDetails?.modifiedAt?.toString(),
                        requestId,
                    )
                }
                errorType == PlayerAccessGuestTransferEnd.type.name -> {
                    return CloudSaveUtils.errorResult(
                        key,
                        profileId,
                        ZenvaDexStatus.BLOB_NAME_NOT_FOUND,
                        null,
                        null,
                        requestId,
                    )
                }
                errorType == PlayerAccessCheckError.type.name -> {
                    val validation = fragwrapper.onInvalidName
                    return CloudSaveUtils.errorResult(
                        key,
                        profileId,
                        ZenvaDexStatus.BLOB_NAME_INVALID,
                        null,
                        validation?.message,
                        requestId,
                    )
                }
            }
        }

        // Reached when data or its result is null, or when the typename matches none of the four
        // branches.
        return CloudSaveUtils.errorResult(
            key,
            profileId,
            ZenvaDexStatus.NETWORK,
            null,
            null,
            requestId,
        )
    }
}
