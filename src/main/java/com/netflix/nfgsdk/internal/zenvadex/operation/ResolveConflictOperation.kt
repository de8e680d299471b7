/*
 * Resolves a slot conflict for one caller guid and slot id according to the chosen resolution.
 * KEEP_REMOTE drops the other copies and reports the remaining REMOTE row's id. Any other
 * resolution takes the CONFLICT copy, or the LOCAL one if there is none, and rewrites it as a
 * LOCAL slot tagged with this operation's uuid. That slot is saved, then uploaded if it has data,
 * deleted through a DeleteSlotOperation if it has none, or left alone when uploads are deferred.
 * resolveConflictOnIo runs all of this on the IO dispatcher and turns thrown exceptions into a
 * result through handleError.
 */
package com.netflix.nfgsdk.internal.zenvadex.operation

import android.content.Context
import com.netflix.android.api.zenvadex.ZenvaDex
import com.netflix.android.api.zenvadex.ZenvaDexResolution
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.InternalNetflixSdk
import com.netflix.nfgsdk.internal.zenvadex.client.ZenvaDexClient
import com.netflix.nfgsdk.internal.zenvadex.db.DatabaseManager
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.db.SlotMetadata
import com.netflix.nfgsdk.internal.zenvadex.db.SlotState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The operation that resolves a slot conflict according to the chosen resolution
 */
internal class ResolveConflictOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: InternalNetflixSdk,
    databaseManager: DatabaseManager,
    private val resolution: ZenvaDexResolution,
    private val zenvaDexClient: ZenvaDexClient,
    private val uuid: String = ZenvaDexUtils.generateUuid(),
) : ZenvaDexOperation(
    callerGuid,
    reqSlotId,
    userAgent,
    netflixSdk,
    databaseManager,
) {
    companion object {
        private const val TAG = "nf_zenvadex_OperationResolveConflict"

        private fun logResolution(e: ResolveConflictOperation, resolution: ZenvaDexResolution) {
            Log.d(TAG, "${e.callerGuid}, slotId: ${e.slotId}, data: ${resolution.name}")
        }
    }

    /**
     * Routes the base class's generic result building to a ResolveConflictResult; metadata is
     * dropped and errorMessage fills the requestId position.
     */
    override fun toCallbackResult(
        status: ZenvaDexStatus,
        opCategory: String?,
        opName: String?,
        metadata: SlotMetadata?,
        errorMessage: String?,
    ): ZenvaDex.CallbackResult {
        return toResolveConflictResult(status, opCategory, opName, errorMessage)
    }

    suspend fun resolveConflict(): ZenvaDex.ResolveConflictResult {
        // With KEEP_REMOTE nothing is saved or uploaded here; every other resolution goes on to
        // promote the local-side copy.
        if (resolution == ZenvaDexResolution.KEEP_REMOTE) {
            // The LOCAL and CONFLICT copies are dropped before the REMOTE slot is read. The result
            // carries its id, or null if no row matches.
            databaseManager.deleteOtherStateSlot(callerGuid, slotId, SlotState.REMOTE.ordinal)

            val remoteSlot =
                databaseManager.getSlot(callerGuid, slotId, SlotState.REMOTE.ordinal)

            val remoteSlotId = remoteSlot?.id

            return resolveWithSlotId(remoteSlotId)
        }

        // If neither a CONFLICT nor a LOCAL row exists, the call still reports OK, with a null id.
        val conflictSlot = findConflictSlot() ?: return resolveWithSlotId(null)
        // The LOCAL copy is written before any network step, so the deferred path below still
        // leaves it in the database.
        saveSlot(conflictSlot)

        val context: Context = netflixSdk.gameAppContext.applicationContext
        // When uploads are deferred, the result is OK with the new slot's id and no network call
        // is made here.
        if (ZenvaDexUtils.shouldDeferUpload(context)) {
            return resolveWithSlotId(conflictSlot.id)
        }

        // A slot with data is uploaded, a slot without data is deleted
        if (conflictSlot.data != null) {
            val result = uploadSlot(TAG, conflictSlot)
            ZenvaDexUtils.refreshSlots(callerGuid, databaseManager)
            // The cast assumes uploadSlot returns a ResolveConflictResult; any other
            // CallbackResult type would throw ClassCastException.
            return result as ZenvaDex.ResolveConflictResult
        }

        val deleteResult = DeleteSlotOperation(
            callerGuid,
            slotId,
            userAgent,
            netflixSdk,
            databaseManager,
            zenvaDexClient,
        ).deleteSlot()
        Log.d(TAG, "previousUpload result ${deleteResult.status}")
        // slotId fills the opCategory position and the delete's error description fills requestId.
        return toResolveConflictResult(deleteResult.status, slotId, null, deleteResult.errorDescription)
    }

    suspend fun resolveConflictOnIo(): ZenvaDex.ResolveConflictResult {
        return withContext(Dispatchers.IO) {
            logResolution(this@ResolveConflictOperation, resolution)
            val result = try {
                resolveConflict()
            } catch (e: Exception) {
                // Any Exception, including a ClassCastException from the casts, becomes a result
                // built with this operation's uuid.
                handleError("nf_zenvadex_OperationResolveConflict", uuid, e)
            }
            // handleError must also return a ResolveConflictResult, or this cast throws outside
            // the try.
            result as ZenvaDex.ResolveConflictResult
        }
    }

    private fun toResolveConflictResult(
        status: ZenvaDexStatus,
        opCategory: String?,
        opName: String?,
        requestId: String?,
    ): ZenvaDex.ResolveConflictResult {
        // The status adjusted with the caller and current profile guids is both reported and
        // returned, so the two always agree.
        val resolvedStatus = ZenvaDexUtils.resolveStatus(status, opCategory, callerGuid, userAgent.currentProfileGuid)

        zenvaDexClient.reportResolveConflict(resolution, opCategory, opName, resolvedStatus.name)

        return ZenvaDex.ResolveConflictResult(resolvedStatus, requestId)
    }

    private suspend fun resolveWithSlotId(remoteSlotId: String?): ZenvaDex.ResolveConflictResult {
        // The slots are refreshed after the result is built, even when the id is null.
        val result = (createResult(ZenvaDexStatus.OK, slotId, remoteSlotId) as ZenvaDex.ResolveConflictResult)
            .also {
                ZenvaDexUtils.refreshSlots(callerGuid, databaseManager)
            }

        return result
    }

    private suspend fun findConflictSlot(): Slot? {
        var conflictSlot = databaseManager.getSlot(callerGuid, slotId, SlotState.CONFLICT.ordinal)
        if (conflictSlot == null) {
            // Fall back to the LOCAL slot
            conflictSlot = databaseManager.getSlot(callerGuid, slotId, SlotState.LOCAL.ordinal)
            if (conflictSlot == null) {
                return null
            }
        }

        // Copy the slot data into a LOCAL slot carrying this request's uuid
        conflictSlot = Slot(callerGuid, slotId, conflictSlot.data, SlotState.LOCAL.ordinal, null, uuid, null)

        return conflictSlot
    }
}
