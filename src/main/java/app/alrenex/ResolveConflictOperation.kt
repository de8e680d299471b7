/*
 * Applies a chosen ConflictResolution to one slot. KEEP_REMOTE drops the conflict and returns the
 * data of the state-0 slot. Any other resolution copies the local slot via lookupSlot and saves
 * it, with the flag true when offline and false when online. Offline, the copy's data is returned
 * at once. Online, the copy is uploaded, or passed to a PendingDeleteSyncer when it is a pending
 * delete. finishWithStatus turns each outcome into a ConflictResolutionResult and logs the
 * resolution to telemetry.
 */
package app.alrenex

import android.content.Context
import app.zenvadex.db.ZenvaDexDbManager
import app.zenvadex.db.SlotMetadata
import app.zenvadex.db.SlotStates
import callbacks.ConflictResolutionResult
import app.zenvadex.model.ErrorStatus
import callbacks.SaveResult
import app.zenvadex.telemetry.ZenvaDexClient
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot

class ResolveConflictOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    val applicationContext: Context,
    databaseManager: ZenvaDexDbManager,
    val resolution: ConflictResolution,
    val zenvaDexCl: ZenvaDexClient,
    val reqUuid: String
) : SlotOperation(callerGuid, reqSlotId, userAgent, databaseManager) {

    suspend fun resolveConflict(): SaveResult {
        if (ConflictResolution.KEEP_REMOTE == resolution) {
            databaseManager.removeConflict(callerGuid, reqSlotId)
            // The state-0 slot is read after the conflict is removed; if none exists, the result
            // is still OK but with null data.
            val remoteSlot: Slot? = databaseManager.getSlotByState(callerGuid, reqSlotId, 0)
            return finishWithData(remoteSlot?.info)
        }
        // Having no local slot to resolve with also ends as OK with null data.
        val rgb_slot: Slot = lookupSlot() ?: return finishWithData(null)
        if (SyncConnectivity.isOffline(applicationContext)) {
            saveSlot(rgb_slot, true)
            return finishWithData(rgb_slot.info)
        }
        saveSlot(rgb_slot, false)
        // A pending-delete copy is never uploaded; it goes through PendingDeleteSyncer below.
        if (!rgb_slot.isPendingDelete()) {
            val new_result: SaveResult =
                upload("nf_zenvadex_OperationResolveConflict", rgb_slot, zenvaDexCl)
            SyncConnectivity.processPendingSlots(callerGuid, databaseManager)
            // The cast holds only when upload returns a ConflictResolutionResult, as
            // finishWithStatus builds.
            return new_result as ConflictResolutionResult
        }
        Log.debug(
            "nf_zenvadex_OperationResolveConflict",
            "doing pending delete for local resolve case $callerGuid, $reqSlotId, $reqUuid"
        )

        val syncer = PendingDeleteSyncer(
            callerGuid,
            reqSlotId,
            userAgent,
            applicationContext,
            databaseManager,
            zenvaDexCl,
            rgb_slot.uuid ?: SyncConnectivity.generateUuid()
        )
        val new_saveResult: SaveResult = syncer.sync("nf_zenvadex_OperationResolveConflict", rgb_slot)
        Log.debug(
            "nf_zenvadex_OperationResolveConflict",
            "previousUpload result $callerGuid, $reqSlotId, $reqUuid, ${new_saveResult.status}"
        )
        // Only the sync's status and message carry over; no data is returned for a delete.
        return finish(new_saveResult.status, reqSlotId, null, null, new_saveResult.message)
    }

    suspend fun lookupSlot(): Slot? {
        // State 2 is tried first, then the first match in SlotStates.getDefaultOrder(); null when
        // neither lookup finds the slot.
        val new_slotState: Slot = databaseManager.getSlotByState(callerGuid, reqSlotId, 2)
            ?: databaseManager.getSlotByStates(callerGuid, reqSlotId, SlotStates.getDefaultOrder())
            ?: return null

        // copy of the found slot's data in state 3, tagged with this request's uuid
        return Slot(callerGuid, reqSlotId, new_slotState.data, 3, null, reqUuid, null)
    }

    override fun finishWithStatus(
        slotId: String?,
        requestId: String?,
        data: String?,
        message: String?,
        status: ErrorStatus,
        metadata: SlotMetadata?
    ): SaveResult {
        // The adjusted status is computed once, so the telemetry log and the returned result
        // always agree.
        val new_resolveStatus: ErrorStatus = SyncConnectivity.resolveStatus(
            status,
            slotId,
            callerGuid,
            userAgent.getCurrentProfileGuid()
        )
        zenvaDexCl.log(resolution, slotId, requestId, new_resolveStatus.name)
        return ConflictResolutionResult(new_resolveStatus, data)
    }

    suspend fun finishWithData(data: String?): ConflictResolutionResult {
        // The cast relies on finish producing its result through finishWithStatus.
        val result = finish(ErrorStatus.OK, reqSlotId, data) as ConflictResolutionResult
        // Pending slots are processed only after the result is built, on every path that ends
        // here.
        SyncConnectivity.processPendingSlots(callerGuid, databaseManager)
        return result
    }
}
