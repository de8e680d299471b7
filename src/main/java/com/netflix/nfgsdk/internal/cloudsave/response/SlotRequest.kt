/*
 * Sends one GraphQL slot operation for a slot and an optional snapshot on behalf of a profile,
 * then turns the reply into a SlotResponse. Build a SlotRequest, then call toResponse from a
 * coroutine. The request uuid goes back unchanged in every response so callers can match replies
 * to requests. A reply with no result becomes a network error, and the result's type name picks
 * every other status.
 */
package com.netflix.nfgsdk.internal.cloudsave.response

import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.common.ErrorResponses
import com.netflix.nfgsdk.internal.graphql.data.SlotOperation
import com.netflix.nfgsdk.internal.graphql.data.dumps.CloudSaveConflict
import com.netflix.nfgsdk.internal.graphql.data.dumps.CloudSaveSuccess
import com.netflix.nfgsdk.internal.graphql.data.dumps.CloudSaveUnknownSlot
import com.netflix.nfgsdk.internal.graphql.data.dumps.CloudSaveValidationError

class SlotRequest(private val slotId: String, private val snapshotId: String?, private val requestUuid: String, private val userAgent: UserAgent, private val profileGuid: String) {
    suspend fun toResponse(): SlotResponse {
        val operation = SlotOperation(slotId, snapshotId)
        val response: ApolloResponse<SlotOperation.Data> = userAgent.graphQLClient().execute(operation, null, profileGuid)

        // Any reply lacking data or a result maps to ERROR_NETWORK, whatever the cause.
        val result = response.data?.result
            ?: return ErrorResponses.create(slotId, requestUuid, ZenvaDexStatus.ERROR_NETWORK, null, null)
        // The result's GraphQL type name decides the cloud save status.
        return when (result.__typename) {
            // If the success fragment has no slot id, the requested slotId is reported instead.
            // The snapshot id may be null.
            CloudSaveSuccess.type.name -> SlotResponse(
                ZenvaDexStatus.OK,
                result.onSuccess?.slotId ?: slotId,
                result.onSuccess?.snapshotId,
                null,
                null,
                requestUuid,
                null
            )
            // The slot id stays the requested one. Snapshot id, description and payload come from
            // the server's conflicting slot, and each is null when that fragment is missing. The
            // payload is passed on as its toString text.
            CloudSaveConflict.type.name -> SlotResponse(
                ZenvaDexStatus.SLOT_CONFLICT,
                slotId,
                result.onConflict?.conflictingSlot?.slotInfo?.snapshotId,
                result.onConflict?.conflictingSlot?.slotInfo?.metadata?.description,
                null,
                requestUuid,
                result.onConflict?.conflictingSlot?.slotInfo?.payload?.toString()
            )
            CloudSaveUnknownSlot.type.name -> ErrorResponses.create(
                slotId,
                requestUuid,
                ZenvaDexStatus.ERROR_UNKNOWN_SLOT_ID,
                null,
                null
            )
            // Only validation errors carry the server's message. Any type name not listed above
            // falls to ERROR_INTERNAL.
            CloudSaveValidationError.type.name -> ErrorResponses.create(
                slotId,
                requestUuid,
                ZenvaDexStatus.ERROR_VALIDATION,
                null,
                result.onValidationError?.message
            )
            else -> ErrorResponses.create(slotId, requestUuid, ZenvaDexStatus.ERROR_INTERNAL, null, null)
        }
    }
}
