/*
 * Reads the slot IDs stored for one profile, answers with them and keeps the local store in step.
 * finishGetIds is the main path: filterExistingIds drops IDs whose state-1 slot is marked deleted,
 * sendResponse turns the list into a SlotIdsResult and logs telemetry, and then the slot data for
 * callerGuid is synced. pruneStaleRemoteEntries is reached through the companion and deletes
 * state-0 entries that a PruneRequest no longer lists.
 */
package app.alrenex

import android.content.Context
import app.zenvadex.ZenvaDexRepository
import app.zenvadex.sync.PruneRequest
import app.zenvadex.SyncConnectivity
import app.zenvadex.telemetry.ZenvaDexClient
import app.zenvadex.telemetry.TelemetryLogger
import callbacks.ErrorResult
import callbacks.SlotIdsResult
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Every repository query and the profile check use callerGuid, and reqUuid only tags log lines.
 */
class GetIdsOperation(
    val callerGuid: String,
    val userAgent: UserAgent,
    val applicationContext: Context,
    val databaseManager: ZenvaDexRepository,
    val zenvaDexCl: ZenvaDexClient,
    val reqUuid: String
) {
    suspend fun finishGetIds(): SlotIdsResult {
        val ids = filterExistingIds()

        val callback = sendResponse(ErrorResult.OK, ids)
        // The result is built before syncing, so it reflects the IDs as read before syncSlot runs.
        SyncConnectivity.syncSlot(callerGuid, databaseManager)
        return callback
    }
    suspend fun getDistinctRemoteIds(): List<String> {
        // distinct keeps the first occurrence of each ID in its original order.
        return databaseManager.getSlotIds(callerGuid).distinct()
    }

    /**
     * Prune entries in the local database that are not present in the request.
     */
    private suspend fun pruneStaleRemoteEntries(request: PruneRequest) {
        // On a network-error status it returns before reading or deleting anything.
        if (SyncConnectivity.isNetworkError(request.status)) return

        val dbSlots = databaseManager.getSlotIdsByState(0, callerGuid).toMutableList()

        // Remove every database entry that was found in the request.
        for (id in request.ids) {
            // remove drops only the first match, so if an ID appears twice in dbSlots, one copy
            // stays and is deleted below.
            dbSlots.remove(id)
        }

        Log.debug("nf_zenvadex_OperationGetIds", "pruneStaleRemoteEntries $reqUuid pruned remote dbSlots: $dbSlots")

        // What is left are local state-0 IDs the request did not list: with dbSlots [a, b, c] and
        // request.ids [b], slots a and c are deleted.
        for (slotId in dbSlots) {
            databaseManager.deleteSlot(callerGuid, slotId)
        }
    }

    suspend fun filterExistingIds(): List<String> {
        val distinctRemoteIds = getDistinctRemoteIds()
        // An empty list returns at once, with no per-slot lookups.
        if (distinctRemoteIds.isEmpty()) {
            return distinctRemoteIds
        }
        // Filter out the slot IDs of slots that have been deleted.
        val presentSlotIds = distinctRemoteIds.filter { slotId ->
            val slot = databaseManager.getSlotByState(callerGuid, slotId, 1)
            (slot != null && slot.isDeleted())
        }.toSet()
        // Subtracting the set removes every occurrence and keeps order: for [a, b, c] with b
        // deleted, the result is [a, c].
        val filteredIds = distinctRemoteIds - presentSlotIds
        return filteredIds
    }

    fun sendResponse(status: ErrorResult, ids: List<String>): SlotIdsResult {

        val currentProfileGuid = userAgent.currentProfileGuid
        val responseStatus: ErrorResult
        val responseIds: List<String>
        // If the active profile changed after the request started, the IDs are withheld and the
        // status reports the switch.
        if (callerGuid != currentProfileGuid) {
            responseStatus = ErrorResult.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            responseIds = emptyList()
        } else {
            responseStatus = status
            responseIds = ids
        }
        // Don't throw an error if there's a network issue and we have some data
        val bStatus =
            if (SyncConnectivity.isNetworkError(responseStatus) && responseIds.isNotEmpty())
                // A network error that still has IDs, such as ["s1"], becomes OK, while a network
                // error with no IDs keeps its error status.
                ErrorResult.OK
            else responseStatus

        TelemetryLogger.log(
            zenvaDexCl,
            CloudSaveReadType.getIds,
            null,
            null,
            bStatus.name,
        )
        Log.debug("nf_zenvadex_OperationGetIds", "sendResponse: $reqUuid status: ${bStatus.name}, data: $responseIds")

        return SlotIdsResult(responseIds, bStatus)
    }

    companion object {
        const val DEFAULT_ATTEMPT = 0

        /**
         * This exposes the private instance method so callers holding only a GetIdsOperation can
         * run the prune.
         */
        suspend fun pruneStaleRemoteEntries(
            request: PruneRequest,
            createData: GetIdsOperation
        ) = createData.pruneStaleRemoteEntries(request)
    }
}
