/*
 * Fetches one slot by id through the user agent's GraphQL client and turns the reply into a
 * MutateSlotResponse. The reply's typename picks the outcome. A slot gives OK with its snapshot
 * id, base64 data and timestamp. Known error types map to ZenvaDexStatus codes through
 * ZenvaDexUtil.errorResponse. A missing payload counts as a network error. Every response built
 * here carries an empty request UUID.
 */
package com.netflix.nfgsdk.internal.zenvadex.request

import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.util.ZenvaDexUtil
import com.netflix.nfgsdk.internal.graphql.data.GetSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.types.Slot
import com.netflix.nfgsdk.internal.graphql.data.types.SlotError
import com.netflix.nfgsdk.internal.graphql.data.types.SlotFieldsError

class GetSlotRequest(
    private val slotId: String,
    private val userAgent: UserAgent
) {

    suspend fun fetch(): MutateSlotResponse {
        val query = GetSlotQuery(slotId)
        val response = userAgent.graphQLClient().query(query)

        // If data or its slot field is null, the call returns ERROR_NETWORK at once, without
        // looking at any reported errors.
        val slotFromUserContext = response.data?.slot() ?: return ZenvaDexUtil.errorResponse(
            slotId, "", ZenvaDexStatus.ERROR_NETWORK, null, null)
        // Unrecognised typenames fall through to ERROR_INTERNAL.
        return when (slotFromUserContext.typename()) {
            // Each field is read through a nullable chain, so a missing fragment yields null
            // fields while the status stays OK.
            Slot.type().name -> MutateSlotResponse(
                responseStatus = ZenvaDexStatus.OK,
                slotId = slotId,
                currentSnapshotId = slotFromUserContext.asSlot()?.fragments()?.slotFields()?.currentSnapshotId(),
                base64String = slotFromUserContext.asSlot()?.fragments()?.slotFields()?.currentSnapshot()?.base64String(),
                errorDescription = null,
                requestUuid = "",
                remoteTimestamp = slotFromUserContext.asSlot()?.fragments()?.slotFields()?.timestamp()?.toString()
            )
            SlotError.type().name -> ZenvaDexUtil.errorResponse(
                slotId,
                "",
                ZenvaDexStatus.ERROR_UNKNOWN_SLOT_ID,
                null,
                null
            )
            // Only this branch passes the server's description as the last argument; the other
            // branches pass null.
            SlotFieldsError.type().name -> ZenvaDexUtil.errorResponse(
                slotId,
                "",
                ZenvaDexStatus.ERROR_VALIDATION,
                null,
                slotFromUserContext.asValidationError()?.description()
            )
            else -> ZenvaDexUtil.errorResponse(slotId, "", ZenvaDexStatus.ERROR_INTERNAL, null, null)
        }
    }
}
