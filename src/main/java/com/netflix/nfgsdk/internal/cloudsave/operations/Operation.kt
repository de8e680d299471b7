/*
 * Uploads a locally stored save slot with a SaveSlotRequest and brings the local slot table in
 * line with the server's reply. Subclasses supply buildResult, which turns a status, a blob name
 * and optional conflict, data and blob id into their typed NetflixResult. saveSlot reads the
 * latest snapshot id, sends the request and passes the response to putResult, which branches on
 * the status to insert, delete or change the state of rows through slotDao. Every DAO step can
 * throw DatabaseException, which propagates to the caller.
 */
package com.netflix.nfgsdk.internal.cloudsave.operations

import com.netflix.games.NetflixResult
import com.netflix.games.internal.SdkSession
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotConflict
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.remote.SaveSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.SaveSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.reporting.ErrorReporter

/**
 * ownerId and slotId scope every slotDao query made here, so one instance serves exactly one
 * owner's slot.
 */
abstract class Operation<T>(
    protected val operationName: String,
    protected val ownerId: String,
    protected val slotId: String,
    protected val errorReporter: ErrorReporter,
    protected val userAgent: UserAgent,
    protected val slotDao: SlotDao
) {
    /**
     * version is non-null only on the SLOT_CONFLICT branch that resolves a conflict, and data is
     * passed only for the limit, validation and not-found statuses.
     */
    abstract fun buildResult(
        status: ZenvaDexStatus,
        blobName: String,
        errorMessage: String?,
        version: SlotConflict?,
        data: String?,
        blobId: String?
    ): NetflixResult<T>

    @Throws(DatabaseException::class)
    open suspend fun markConflict(slot: Slot, isConflict: Boolean) {
        // The order is fixed: the stored state is set to REMOTE by owner and slot id, then the
        // slot object is written back, and only then is SlotSync.sync run over the updated table.
        if (isConflict) slot.setSessionId(SdkSession.current.id())
        slotDao.updateState(ownerId, slotId, SlotState.REMOTE.ordinal)
        slotDao.update(slot)
        SlotSync.sync(ownerId, slotDao)
    }

    @Throws(DatabaseException::class)
    suspend fun saveSlot(log: String, slot: Slot): NetflixResult<T> {
        // This id goes into the request next to the slot content, metadata and name.
        val latestSnapshotId = SlotSync.latestSnapshotId(ownerId, slotId, slotDao)
        // Only a short prefix is logged: 25 characters of content log the first 10, and 4
        // characters log all 4.
        val content = slot.content()?.substring(0, slot.content()!!.length.coerceAtMost(10))
        Log.debug(log, "${slot.name()}, ${slot.state()}, ${slot.metadata()} LatestSnapshotId:${latestSnapshotId}, content: ${content}")
        return putResult(slot, SaveSlotRequest(slotId, latestSnapshotId, slot.content()!!, slot.metadata()!!, userAgent, slot.name()).execute())
    }

    @Throws(DatabaseException::class)
    private suspend fun putResult(slot: Slot, slotSaveResult: SaveSlotResponse): NetflixResult<T> {
        // True when the snapshot, or a slot in one of the tracked states, is stored locally
        val snapshot = slotDao.findBySnapshotId(ownerId, slotSaveResult.blobName(), slotSaveResult.snapshotId()) != null
        // This is computed once, before the branch, so it reflects the table as it was before any
        // write made in the branch below.
        var empty_snapshot = snapshot || slotDao.findByStates(ownerId, slotSaveResult.blobName(), SlotState.trackedStates()) != null

        return when (slotSaveResult.status()) {
            ZenvaDexStatus.OK -> {
                if(empty_snapshot) {
                    // Existing rows for this slot are moved to REMOTE before the server's copy is
                    // inserted.
                    slotDao.updateState(ownerId, slotId, SlotState.REMOTE.ordinal)
                }
                slotDao.insert(SlotSync.remoteSlot(ownerId, slotSaveResult))
                buildResult(ZenvaDexStatus.OK, slotSaveResult.blobName(), slotSaveResult.errorMessage(), null, null, slotSaveResult.blobId())
            }
            ZenvaDexStatus.SLOT_CONFLICT -> {
                SlotSync.remoteSlot(ownerId,slotSaveResult).also {
                    slotDao.insert(it)
                }
                // The remote copy is already inserted. With no matching local row, the caller gets
                // NETWORK. Otherwise the snapshot is replaced by a local conflict copy, and the
                // resolved conflict becomes the version, with its slot label as the message.
                if (!empty_snapshot) {
                    buildResult(ZenvaDexStatus.NETWORK, slotSaveResult.blobName(), slotSaveResult.errorMessage(), null, null, slotSaveResult.blobId())
                } else {
                    slotDao.deleteSnapshot(ownerId, slotId, slotSaveResult.snapshotId())
                    slotDao.insert(SlotSync.localConflictSlot(ownerId, slot))
                    val conflict = SlotSync.resolveConflict(ownerId, slotId, slotDao)
                    buildResult(slotSaveResult.status(), slotId, conflict.slot()?.label(), conflict, null, slotSaveResult.blobId())
                }
            }
            ZenvaDexStatus.BLOB_SIZE_LIMIT_EXCEEDED,
            ZenvaDexStatus.BLOB_LIMIT_EXCEEDED,
            ZenvaDexStatus.PLAYER_NOT_SELECTED,
            ZenvaDexStatus.BLOB_NAME_INVALID -> {
                // The in-flight copy is dropped and the slot is parked as waiting for upload, so
                // the data stays on the device.
                slotDao.deleteByState(ownerId, slotId, SlotState.LOCAL_IN_FLIGHT.ordinal)
                slot.setState(SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
                slotDao.update(slot)
                buildResult(slotSaveResult.status(), slotSaveResult.blobName(), slotSaveResult.errorMessage(), version = null, data = slotSaveResult.data(), blobId = slotSaveResult.blobId())
            }
            ZenvaDexStatus.BLOB_NAME_NOT_FOUND -> {
                if (empty_snapshot) {
                    slotDao.deleteSnapshot(ownerId, slotId, slotSaveResult.snapshotId())
                }
                // REMOTE rows are always removed here, while the snapshot row is removed only when
                // a local row matched.
                slotDao.deleteByState(ownerId, slotId, SlotState.REMOTE.ordinal)
                buildResult(slotSaveResult.status(), slotSaveResult.blobName(), slotSaveResult.errorMessage(), version = null, data = slotSaveResult.data(), blobId = slotSaveResult.blobId())
            }
            else -> {
                // Any other failure is reported and the slot is stored again
                errorReporter.report(slotSaveResult.status(), null, operationName)
                markConflict(slot, true)
                // The caller sees OK with slotId as the blob name, even though the status was
                // reported as an error.
                buildResult(status = ZenvaDexStatus.OK, blobName = slotId, errorMessage = null, version = null, data = null, blobId = slotSaveResult.blobId())
            }
        }
    }

    companion object {
        /**
         * With JvmStatic, Java code can call Operation.logResponse without going through the
         * companion; a null side or error is printed as "null".
         */
        @JvmStatic
        fun logResponse(log: String, resultStatus: ZenvaDexStatus, description: String, side: String?, error: String?) {
            Log.debug(log, "sendResponse: $description, $side, $error, ${resultStatus.name}, ")
        }
    }
}
