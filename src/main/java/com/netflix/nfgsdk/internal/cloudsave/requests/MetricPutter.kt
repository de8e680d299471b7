/*
 * Writes one cloud-save slot: execute computes a checksum of the value, sends it with key,
 * profileId and value in PutMetricMutation, and maps the reply to a MetricResult. The
 * player-not-selected check runs first. Then the __typename of response.data.result selects one of
 * seven outcomes, and anything else becomes NETWORK. Every result here carries scope in the slot
 * where MetricGetter passes profileId, and profileId itself may be sent as null.
 */
package com.netflix.nfgsdk.internal.cloudsave.requests

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.common.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.PutMetricMutation
import com.netflix.nfgsdk.internal.graphql.data.type.LegacyNetflixAccessTokenGetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixAccessButtonRequest
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUi
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckError
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.graphql.impl.isPlayerNotSelected
import com.netflix.nfgsdk.internal.graphql.impl.requestId

/**
 * Sends slot data with [PutMetricMutation] and maps the outcome to a [MetricResult].
 */
class MetricPutter(
    private val key: String,
    private val profileId: String?,
    private val value: String,
    private val scope: String,
    private val userAgent: UserAgent,
    private val label: String,
) {
    suspend fun execute(): MetricResult {
        // The checksum travels with the value in the same mutation, so it must be computed from
        // the identical string that is sent.
        val blob = CloudSaveUtils.checksum(value)
        val payload = PutMetricMutation(key, profileId, value, blob)
        val mixin = userAgent.graphQLClient()

        val response = mixin.mutate(payload, null, label, false, scope)

        // This is tested before the result is read, so this status takes priority over any
        // typename in the data.
        if (response.isPlayerNotSelected()) {
            return CloudSaveUtils.errorResult(
                key,
                scope,
                ZenvaDexStatus.PLAYER_NOT_SELECTED,
                null,
                null,
                response.requestId(),
            )
        }

        val fragwrapper = response.data?.result
        val requestId = response.requestId()
        if (fragwrapper != null) {
            val errorType = fragwrapper.__typename
            when {
                // On success the content reported back is the local value just sent, and the id
                // comes from the saved slot in the payload.
                errorType == NetflixUi.type.name -> {
                    return MetricResult(
                        ZenvaDexStatus.OK,
                        key,
                        fragwrapper.onSuccess?.payload?.savedSlot?.slotDetails?.id,
                        value,
                        null,
                        scope,
                        fragwrapper.onSuccess?.payload?.savedSlot?.slotDetails?.modifiedAt?.toString(),
                        requestId,
                    )
                }
                errorType == LegacyNetflixAccessTokenGetEnd.type.name -> {
                    // The conflict result holds the server's existing slot id, content and
                    // modifiedAt text instead of the value that was sent.
                    return MetricResult(
                        ZenvaDexStatus.SLOT_CONFLICT,
                        key,
                        fragwrapper.onSlotConflict?.existingSlot?.slotDetails?.id,
                        fragwrapper.onSlotConflict?.existingSlot?.slotDetails?.content?.value,
                        null,
                        scope,
                        fragwrapper.onSlotConflict?.existingSlot?.slotDetails?.modifiedAt?.toString(),
                        requestId,
                    )
                }
                errorType == PlayerAccessGuestTransferEnd.type.name -> {
                    // This typename also maps to SLOT_CONFLICT, but with no slot details, so id,
                    // content and modifiedAt are all null.
                    return MetricResult(
                        ZenvaDexStatus.SLOT_CONFLICT,
                        key,
                        null,
                        null,
                        null,
                        scope,
                        null,
                        requestId,
                    )
                }
                errorType == PlayerAccessCheckEnd.type.name -> {
                    // This typename and the next two map one to one onto error statuses with no
                    // message. Only the invalid-name case below forwards a server message.
                    return CloudSaveUtils.errorResult(
                        key,
                        scope,
                        ZenvaDexStatus.INTERNAL,
                        null,
                        null,
                        requestId,
                    )
                }
                errorType == PlayerAccessCheck.type.name -> {
                    return CloudSaveUtils.errorResult(
                        key,
                        scope,
                        ZenvaDexStatus.BLOB_LIMIT_EXCEEDED,
                        null,
                        null,
                        requestId,
                    )
                }
                errorType == NetflixAccessButtonRequest.type.name -> {
                    return CloudSaveUtils.errorResult(
                        key,
                        scope,
                        ZenvaDexStatus.BLOB_SIZE_LIMIT_EXCEEDED,
                        null,
                        null,
                        requestId,
                    )
                }
                errorType == PlayerAccessCheckError.type.name -> {
                    // The server's validation message, if present, is passed through to the error
                    // result.
                    val validation = fragwrapper.onInvalidName
                    return CloudSaveUtils.errorResult(
                        key,
                        scope,
                        ZenvaDexStatus.BLOB_NAME_INVALID,
                        null,
                        validation?.message,
                        requestId,
                    )
                }
            }
        }

        // Reached when data or its result is null, or when the typename matches none of the seven
        // branches above.
        return CloudSaveUtils.errorResult(
            key,
            scope,
            ZenvaDexStatus.NETWORK,
            null,
            null,
            requestId,
        )
    }
}
