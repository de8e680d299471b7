/*
 * Carries one cloud-save request for a single caller and slot, both fixed at construction.
 * createSlot builds a LOCAL slot from encoded slot info, and storeSlot puts it in the database in
 * place of the REMOTE row. logSlot then passes the slot to a SaveSlotRequest, and resolveSlot
 * turns the returned status into database updates and a callback result. reportFailure is the
 * exception path: it closes the pending request in the background and returns a status derived
 * from the exception. Subclasses only decide how results are built.
 */
package com.netflix.nfgsdk.internal.cloudsave.handler

import com.netflix.android.api.zenvadex.ZenvaDex
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.android.api.zenvadex.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotConflict
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.network.SaveSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.network.response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal abstract class ZenvaDexHandler(
    protected val callerGuid: String,
    protected val reqSlotId: String,
    protected val userAgent: UserAgent,
    protected val netflixSdk: NetflixSdk,
    protected val databaseManager: DatabaseManager,
) {
    /**
     * Every result path below ends here. The calls pass a slot id as message and a request uuid or
     * null as detail. Only the conflict case sets slot, and only the rejection cases set
     * idempotencyKey.
     */
    abstract fun buildResult(
        status: ZenvaDexStatus,
        message: String?,
        detail: String?,
        slot: SlotConflict? = null,
        idempotencyKey: String? = null,
    ): ZenvaDex.CallbackResult

    suspend fun storeSlot(slot: Slot) {
        // The REMOTE row is removed before the insert, and refreshSlots runs only after both
        // writes have finished.
        databaseManager.deleteSlot(callerGuid, reqSlotId, SlotState.REMOTE.ordinal)
        databaseManager.insertSlot(slot)
        ZenvaDexHelper.refreshSlots(callerGuid, databaseManager)
    }

    fun createSlot(slotInfo: SlotInfo, reqUuid: String): Slot {
        // The new row starts in LOCAL state and stores the caller's request uuid.
        return Slot(
            callerGuid,
            reqSlotId,
            ZenvaDexHelper.encodeSlotInfo(slotInfo),
            SlotState.LOCAL.ordinal,
            null,
            reqUuid,
            null,
        )
    }

    suspend fun logSlot(tag: String, slot: Slot): ZenvaDex.CallbackResult {
        // Sends the slot to the server and reconciles the database with the answer.
        val snapshotId = databaseManager.getSnapshotId(callerGuid, reqSlotId, SlotState.REMOTE.ordinal)
        // Only the first 10 characters are logged, and a null content logs as null.
        val contentId = slot.content?.take(10)
        Log.d(tag, "slotId: $slot, snapshotId:$snapshotId, content: $contentId")
        // The !! on content and contentId means a slot missing either one throws
        // NullPointerException before any request is built.
        var response =
            SaveSlotRequest(
                reqSlotId,
                snapshotId,
                slot.content!!,
                slot.contentId!!,
                userAgent,
                slot.resourceLocation,
            ).execute()
        return resolveSlot(slot, response)
    }

    suspend fun reportFailure(
        tag: String,
        resourceLocation: String,
        e: Exception,
    ): ZenvaDex.CallbackResult {
        // finishRequest runs on a new IO scope and is not awaited, so the result can return before
        // the request row is closed.
        CoroutineScope(Dispatchers.IO).launch {
            databaseManager.finishRequest(callerGuid, reqSlotId, resourceLocation)
        }
        val errorCode = ZenvaDexHelper.statusFor(e)

        ZenvaDexHelper.logError(e.message, errorCode, e)
        // The slot id is passed as the message, and there is no detail.
        return buildResult(errorCode, reqSlotId, null)
    }

    private suspend fun resolveSlot(
        slot: Slot,
        response: response,
    ): ZenvaDex.CallbackResult {
        // The row is looked up by the server's slotId and resourceLocation. If no row is found,
        // the result is ERROR_NETWORK and nothing in the database changes.
        val resolvedSlot = databaseManager.getSlot(callerGuid, response.slotId, response.resourceLocation)
        if (resolvedSlot == null) {
            return buildResult(ZenvaDexStatus.ERROR_NETWORK, response.slotId, response.requestUuid)
        }

        // These statuses return before the when, so no finishRequest or slot update runs for them.
        if (ZenvaDexHelper.isForwardedStatus(response.status)) {
            // Passed on to the app unchanged.
            return buildResult(response.status, response.slotId, response.requestUuid)
        }

        when (response.status) {
            ZenvaDexStatus.OK -> {
                databaseManager.finishRequest(callerGuid, reqSlotId, response.resourceLocation)
                // The stored slot is overwritten with the server's version.
                databaseManager.updateSlot(ZenvaDexHelper.toRemoteSlot(callerGuid, response))
                return buildResult(ZenvaDexStatus.OK, response.slotId, response.requestUuid)
            }

            ZenvaDexStatus.SLOT_CONFLICT -> {
                // Store both the local and the server version so the conflict can be resolved.
                databaseManager.finishRequest(callerGuid, reqSlotId, response.resourceLocation)
                // The local row is written first and the remote row second, so resolveConflict can
                // read both. The reqUuid of its returned slot becomes the detail.
                databaseManager.updateSlot(ZenvaDexHelper.toLocalSlot(callerGuid, slot))
                databaseManager.updateSlot(ZenvaDexHelper.toRemoteSlot(callerGuid, response))
                val err =
                    ZenvaDexHelper.resolveConflict(
                        callerGuid,
                        reqSlotId,
                        databaseManager,
                    )
                return buildResult(
                    response.status,
                    reqSlotId,
                    err.slot?.reqUuid,
                    err,
                )
            }

            ZenvaDexStatus.ERROR_SIZE_LIMIT_EXCEEDED,
            ZenvaDexStatus.ERROR_SLOT_LIMIT_EXCEEDED,
            ZenvaDexStatus.ERROR_VALIDATION,
            ZenvaDexStatus.ERROR_UNKNOWN_SLOT_ID,
            -> {
                // For these rejection statuses, the request is closed and the REMOTE row
                // invalidated. The server's contentId is returned as the idempotency key.
                databaseManager.finishRequest(callerGuid, reqSlotId, response.resourceLocation)
                databaseManager.invalidateSlot(callerGuid, reqSlotId, SlotState.REMOTE.ordinal)
                return buildResult(
                    response.status,
                    response.slotId,
                    response.requestUuid,
                    idempotencyKey = response.contentId,
                )
            }

            ZenvaDexStatus.ERROR_INTERNAL -> {
                // The request is closed, but neither slot row is changed.
                databaseManager.finishRequest(callerGuid, reqSlotId, response.resourceLocation)
                return buildResult(response.status, reqSlotId, response.requestUuid)
            }

            else -> {}
        }
        // Any other status is reported as unknown.
        databaseManager.finishRequest(callerGuid, reqSlotId, response.resourceLocation)
        // This is reached only through the empty else branch, after the request has been closed.
        return buildResult(ZenvaDexStatus.ERROR_UNKNOWN, reqSlotId, response.requestUuid)
    }
}
