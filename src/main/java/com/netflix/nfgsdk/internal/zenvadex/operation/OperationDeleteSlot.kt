/*
 * Deletes one cloud save slot for a caller and turns the outcome into a ZenvaDex.DeleteSlotResult.
 * deleteSlot switches to the IO dispatcher and syncs pending slots, then performDelete either
 * removes the slot locally or stores a pending local slot with null data and sends a
 * DeleteSlotRequest. handleResponse reconciles the database with the returned status. Every
 * result, including those from caught exceptions, passes through buildResult, which resolves the
 * status, logs the write and attaches a conflict resolution when one exists.
 */
package com.netflix.nfgsdk.internal.zenvadex.operation

import android.content.Context
import com.netflix.android.api.zenvadex.ZenvaDex
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.android.api.zenvadex.ConflictResolution
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdk
import com.netflix.nfgsdk.internal.zenvadex.db.DatabaseManager
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.db.SlotConflict
import com.netflix.nfgsdk.internal.zenvadex.db.SlotLocation
import com.netflix.nfgsdk.internal.zenvadex.logging.ZenvaDexCl
import com.netflix.nfgsdk.internal.zenvadex.remote.DeleteSlotRequest
import com.netflix.nfgsdk.internal.zenvadex.remote.SlotResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles the deletion of a cloud save slot.
 *
 * The deletion is stored locally first and then sent to the backend,
 * unless the slot is only kept locally.
 */
class OperationDeleteSlot(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: DatabaseManager,
    private val zenvaDexCl: ZenvaDexCl,
    private val reqUuid: String = ZenvaDexHelper.generateUuid()
) {

    companion object {
        private const val TAG = "nf_zenvadex_OperationDeleteSlot"
    }

    /**
     * Only exceptions from performDelete are turned into a result by handleException;
     * beginOperation runs before the try, so its exceptions reach the caller.
     */
    suspend fun deleteSlot(): ZenvaDex.DeleteSlotResult {
        return withContext(Dispatchers.IO) {
            beginOperation()
            try {
                performDelete()
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    suspend fun performDelete(): ZenvaDex.DeleteSlotResult {
        val context: Context = netflixSdk.gameAppContext.applicationContext

        // Slot is not synced with the backend: delete it locally only
        if (ZenvaDexHelper.isLocalOnly(context)) {
            // In local-only mode, no request is sent and no pending slot is stored, so the result
            // is always OK unless deleteSlot throws.
            databaseManager.deleteSlot(callerGuid, reqSlotId)
            val result = buildResult(ZenvaDexStatus.OK, reqSlotId, null, null)
            ZenvaDexHelper.syncPendingSlots(callerGuid, databaseManager)
            return result
        }

        // The REMOTE copy's version is both sent as the request's base version and saved on the
        // pending slot.
        val baseVersion = databaseManager.findSlotVersion(callerGuid, reqSlotId, SlotLocation.REMOTE.ordinal)
        // The pending slot carries reqUuid, so one operation instance always uses the same uuid
        // for its local row and its request.
        val slot = Slot(callerGuid, reqSlotId, null, SlotLocation.LOCAL.ordinal, baseVersion, reqUuid, null)
        // Any earlier entries for this slot are replaced by the pending deletion before the
        // network call, so it is recorded even if the request fails.
        replaceLocalSlot(slot)

        val response = DeleteSlotRequest(reqSlotId, baseVersion, slot.uuid!!, userAgent, slot.data).execute()
        return handleResponse(slot, response)
    }

    private fun buildResult(
        status: ZenvaDexStatus,
        slotId: String,
        conflict: SlotConflict?,
        message: String?
    ): ZenvaDex.DeleteSlotResult {
        // The status is resolved once against the caller and current profile guid, so the logged
        // status and the returned status always match.
        val emulatedStatus =
            ZenvaDexHelper.resolveStatus(status, slotId, callerGuid, userAgent.getCurrentProfileGuid())

        // Stays null when there is no conflict or no remote slot, and is logged as such.
        val slotGuid = conflict?.remoteSlot?.guid

        zenvaDexCl.logWrite(
            CloudSaveWriteType.deleteSlot,
            reqSlotId,
            slotGuid,
            emulatedStatus.name
        )

        if (conflict == null) {
            Log.d(TAG, "sendResponse: status: ${emulatedStatus.name}")
            return ZenvaDex.DeleteSlotResult(emulatedStatus, null, message)
        }

        ZenvaDexHelper.logConflict(TAG, emulatedStatus, conflict)

        // Only a non-null conflict produces a resolution; otherwise the result carries null.
        val resolution: ConflictResolution = ZenvaDexHelper.toConflictResolution(conflict)
        return ZenvaDex.DeleteSlotResult(emulatedStatus, resolution, message)
    }

    /**
     * The slot id is always reqSlotId and there is never a conflict, since the failure may come
     * before any response exists.
     */
    private fun handleException(err: Exception): ZenvaDex.DeleteSlotResult {
        val status = ZenvaDexHelper.toStatus(err)
        ZenvaDexHelper.logError(err.message, status, err)

        return buildResult(status, reqSlotId, null, null)
    }

    private suspend fun beginOperation() {
        Log.d(TAG, "$callerGuid, slotId: $reqSlotId")

        ZenvaDexHelper.syncPendingSlots(callerGuid, databaseManager)
    }

    private suspend fun replaceLocalSlot(slot: Slot) {
        // Delete runs before add, so the new pending row is not removed by the cleanup.
        databaseManager.deleteSlot(callerGuid, reqSlotId)
        databaseManager.addSlot(slot)
    }

    private suspend fun handleResponse(slot: Slot, response: SlotResponse): ZenvaDex.DeleteSlotResult {
        // The lookup uses the uuid echoed by the response; if no pending row matches,
        // ERROR_NETWORK is returned and the database is left as it is.
        val pendingSlot = databaseManager.findSlot(callerGuid, response.slotId, response.uuid)
        if (pendingSlot == null) {
            return buildResult(ZenvaDexStatus.ERROR_NETWORK, response.slotId, null, null)
        }

        // Keep the pending local state so the deletion can be sent again later
        if (ZenvaDexHelper.isTransientError(response.status)) {
            return buildResult(response.status, response.slotId, null, null)
        }

        // Every non-transient status removes the pending row, so the deletion is not retried.
        val result = when (response.status) {
            ZenvaDexStatus.OK -> {
                databaseManager.deletePendingSlot(callerGuid, reqSlotId, response.uuid)
                buildResult(ZenvaDexStatus.OK, response.slotId, null, null)
            }
            ZenvaDexStatus.SLOT_CONFLICT -> {
                databaseManager.deletePendingSlot(callerGuid, reqSlotId, response.uuid)
                // Both sides of the conflict are stored, then the conflict is read back from the
                // database so the result reflects the stored rows.
                databaseManager.upsertSlot(ZenvaDexHelper.toLocalConflictSlot(callerGuid, slot))
                databaseManager.upsertSlot(ZenvaDexHelper.toRemoteConflictSlot(callerGuid, response))
                val conflict = ZenvaDexHelper.loadConflict(callerGuid, reqSlotId, databaseManager)
                buildResult(response.status, reqSlotId, conflict, null)
            }
            ZenvaDexStatus.ERROR_VALIDATION, ZenvaDexStatus.ERROR_UNKNOWN_SLOT_ID -> {
                databaseManager.deletePendingSlot(callerGuid, reqSlotId, response.uuid)
                // These statuses also drop the REMOTE copy and pass the server's error message to
                // the caller.
                databaseManager.deleteSlotInLocation(callerGuid, reqSlotId, SlotLocation.REMOTE.ordinal)
                buildResult(response.status, response.slotId, null, response.errorMessage)
            }
            ZenvaDexStatus.ERROR_INTERNAL -> {
                databaseManager.deletePendingSlot(callerGuid, reqSlotId, response.uuid)
                buildResult(response.status, reqSlotId, null, null)
            }
            else -> {
                databaseManager.deletePendingSlot(callerGuid, reqSlotId, response.uuid)
                buildResult(response.status, reqSlotId, null, null)
            }
        }

        // Runs only after a non-transient status; the early returns above skip this sync.
        ZenvaDexHelper.syncPendingSlots(callerGuid, databaseManager)
        return result
    }
}
