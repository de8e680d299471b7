/*
 * Sends a save mutation for one slot with the expected snapshot id, the base64 data and a checksum
 * of that data, on behalf of the given profile. The mutation result's typename decides the
 * response. A saved slot gives OK with the stored snapshot. A conflict gives SLOT_CONFLICT with
 * the server's current snapshot. Each other error type maps to its own status. The caller's
 * request UUID is passed into every response built here.
 */
package com.netflix.nfgsdk.internal.zenvadex.request

import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.util.ZenvaDexUtil
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.types.SaveSlot
import com.netflix.nfgsdk.internal.graphql.data.types.SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.types.SlotFieldsError
import com.netflix.nfgsdk.internal.graphql.data.types.SlotInternalError
import com.netflix.nfgsdk.internal.graphql.data.types.SlotLimitError
import com.netflix.nfgsdk.internal.graphql.data.types.SlotSizeError

/**
 * snapshotId may be null and goes to the mutation unchanged; profileGuid is the third argument to
 * mutate, with null as the second.
 */
class SaveSlotRequest(
    private val slotId: String,
    private val snapshotId: String?,
    private val base64String: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {
    suspend fun fetch(): MutateSlotResponse {
        // The checksum is computed from the same base64String that is sent, so both describe one
        // payload.
        val query = SaveSlotMutation(slotId, snapshotId, base64String, ZenvaDexUtil.checksum(base64String))
        val response = userAgent.graphQLClient().mutate(query, null, profileGuid)

        // Null data or a null saveSlot gives ERROR_NETWORK, still tagged with the caller's
        // requestUuid.
        val updatedSlot = response.data?.saveSlot() ?: return ZenvaDexUtil.errorResponse(
                slotId,
                requestUuid,
                ZenvaDexStatus.ERROR_NETWORK,
                null,
                null)

        // Dispatch compares typename strings; a typename not listed here ends in ERROR_INTERNAL,
        // the same as SlotInternalError.
        return when (updatedSlot.typename()) {
            SaveSlot.type().name -> return MutateSlotResponse(
                responseStatus = ZenvaDexStatus.OK,
                slotId = slotId,
                currentSnapshotId = updatedSlot.asSaveSlot()
                    ?.slot()?.fragments()?.slotFields()?.currentSnapshotId(),
                base64String = updatedSlot.asSaveSlot()
                    ?.slot()?.fragments()?.slotFields()?.currentSnapshot()
                    ?.base64String(),
                errorDescription = null,
                requestUuid = requestUuid,
                remoteTimestamp = updatedSlot.asSaveSlot()?.slot()?.fragments()?.slotFields()?.timestamp()?.toString()
            )
            // A conflict bypasses errorResponse and fills the snapshot id, data and timestamp from
            // the server's copy, not from the data just sent, so the caller receives both
            // SLOT_CONFLICT and what is currently stored.
            SlotConflictError.type().name -> MutateSlotResponse(
                responseStatus = ZenvaDexStatus.SLOT_CONFLICT,
                slotId = slotId,
                currentSnapshotId = updatedSlot.asSlotConflictError()?.fragments()?.slotFields()?.currentSnapshotId(),
                base64String = updatedSlot.asSlotConflictError()?.fragments()?.slotFields()?.currentSnapshot()?.base64String(),
                errorDescription = null,
                requestUuid = requestUuid,
                remoteTimestamp = updatedSlot.asSlotConflictError()?.fragments()?.slotFields()?.timestamp()?.toString()
            )
            // Matched before the remaining error types and reported as an internal error
            SlotInternalError.type().name -> ZenvaDexUtil.errorResponse(
                slotId,
                requestUuid,
                ZenvaDexStatus.ERROR_INTERNAL,
                null,
                null
            )
            // Limit and size errors carry no description, only their distinct status.
            SlotLimitError.type().name -> ZenvaDexUtil.errorResponse(
                slotId,
                requestUuid,
                ZenvaDexStatus.ERROR_SLOT_LIMIT_EXCEEDED,
                null,
                null
            )
            SlotSizeError.type().name -> ZenvaDexUtil.errorResponse(
                slotId,
                requestUuid,
                ZenvaDexStatus.ERROR_SIZE_LIMIT_EXCEEDED,
                null,
                null
            )
            // Only the validation branch forwards the server's description; every other error
            // branch passes null.
            SlotFieldsError.type().name -> ZenvaDexUtil.errorResponse(
                slotId,
                requestUuid,
                ZenvaDexStatus.ERROR_VALIDATION,
                null,
                updatedSlot.asValidationError()?.description()
            )
            else -> ZenvaDexUtil.errorResponse(
                slotId,
                requestUuid,
                ZenvaDexStatus.ERROR_INTERNAL,
                null,
                null
            )
        }
    }
}
