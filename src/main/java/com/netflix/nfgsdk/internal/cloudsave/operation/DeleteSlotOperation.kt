/*
 * Deletes one cloud-save slot for a profile and game, first in the local SlotDatabase and then on
 * the server when a connection is available. deleteSlot builds a slot keyed by the current sync
 * record and stores it as a pending local change or conflict. When online, handleOnlineDelete
 * sends a DeleteSlotRequest, and processBlob turns the response into database cleanup and a
 * status. Every path ends in buildResult, which logs the write metric and wraps the status in an
 * OperationResult. Slot-change listeners are notified before and after the database steps.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.OperationResult
import com.netflix.games.connectivity.NetworkMonitor
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.db.ConflictRecord
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.network.DeleteSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.network.DeleteSlotResponse

/**
 * Holds a single delete request. slotId also serves as the metric session id and error key.
 * suppressMetrics skips only the write metric; error logging and debug logs still run.
 */
class DeleteSlotOperation(
    private val profileId: String,
    private val gameId: String,
    private val userAgent: UserAgent,
    private val database: SlotDatabase,
    private val errorReporter: CloudSaveLogger,
    private val slotId: String,
    private val suppressMetrics: Boolean = false,
    private val connectivity: NetworkMonitor
) {
    suspend fun deleteSlot(): OperationResult<DeletePlayerBlobResult> {
        Log.debug("nf_zenvadex_OperationDeleteSlot", "$profileId, $gameId, $slotId")
        SlotOperations.notifySlotsChanged(profileId, database)
        // Resolved before any local change, so the sync record of a pending conflict is preferred
        // over the REMOTE one.
        val conflictKey = syncRecordKey()
        val slot =
            SlotOperations.createSlot(profileId, gameId, slotId, null, null, conflictKey)

        return try {
            handleSlot(slot)
        } catch (e: Exception) {
            // Any exception from the local steps or the request ends up here and is mapped to a
            // status, including the non-null assertion in handleOnlineDelete.
            val metrics = SlotOperations.statusFor(e)
            errorReporter.logError(metrics, e, slotId)
            // Only disk access failures are reported back; any other failure counts as done
            if (metrics == ZenvaDexStatus.DISK_ACCESS) {
                buildResult(metrics)
            } else {
                buildResult(ZenvaDexStatus.OK)
            }
        }
    }

    companion object {
    }

    private suspend fun handleSlot(slot: Slot): OperationResult<DeletePlayerBlobResult> {
        val result: OperationResult<DeletePlayerBlobResult>
        updateSlotState(slot)
        // When offline, nothing is sent. The slot stays in LOCAL_OFFLINE_WAITING_UPLOAD or
        // CONFLICT, and the caller gets OK with no conflict info.
        result = if (!connectivity.isConnected()) {
            buildResult(ZenvaDexStatus.OK)
        } else {
            handleOnlineDelete("nf_zenvadex_OperationDeleteSlot", slot)
        }
        // Notifies again because processBlob may have deleted or inserted slots.
        SlotOperations.notifySlotsChanged(profileId, database)
        return result
    }

    suspend fun handleOnlineDelete(
        logPrefix: String,
        slot: Slot
    ): OperationResult<DeletePlayerBlobResult> {
        // Read from the slot, which was keyed before updateSlotState cleared the REMOTE-state
        // slots.
        val syncRecordKey = slot.syncRecordId()
        Log.debug(logPrefix, "handleOnlineDeleteRequest $profileId, ${slot.label()}, $slotId, $syncRecordKey")
        // The slot must already carry a conflict id. Otherwise the assertion throws, and
        // deleteSlot catches it.
        val conflictId = slot.conflictId()!!
        val request = DeleteSlotRequest(
            gameId = gameId,
            blobId = syncRecordKey,
            conflictId = conflictId,
            userAgent = userAgent,
            slot = slot.content()
        )
        val response = request.execute()
        return processBlob(slot, response)
    }

    /**
     * Returns the sync record id of a CONFLICT-state slot if one exists, and otherwise the id the
     * database holds under REMOTE state.
     */
    private suspend fun syncRecordKey(): String {
        val conflictSlot =
            database.findSlot(profileId, gameId, SlotState.CONFLICT.ordinal)
        return if (conflictSlot != null) {
            conflictSlot.syncRecordId()
        } else {
            val localSlot =
                database.findSyncRecordId(
                    profileId,
                    gameId,
                    SlotState.REMOTE.ordinal
                )
            localSlot
        }
    }

    private suspend fun updateSlotState(slot: Slot) {
        val conflictRecord =
            database.findSlot(profileId, gameId, SlotState.CONFLICT.ordinal)
        // REMOTE copies are dropped before the local slot is saved, so only the pending local
        // change or conflict is left.
        database.clearSlots(profileId, gameId, SlotState.REMOTE.ordinal)
        // An existing conflict keeps the slot in CONFLICT. Otherwise it is queued as an offline
        // change waiting for upload.
        slot.setState(
            if (conflictRecord != null) SlotState.CONFLICT.ordinal else SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        )
        database.updateSlot(slot)
        SlotOperations.notifySlotsChanged(profileId, database)
    }

    private suspend fun processBlob(
        slot: Slot,
        response: DeleteSlotResponse
    ): OperationResult<DeletePlayerBlobResult> {
        // Checked before any branch deletes the record, because several branches delete it only
        // when it existed locally.
        val wasExisted =
            database.findRecord(
                profileId,
                response.gameId(),
                response.recordId()
            ) != null
        if (SlotOperations.isGenericError(response.status())) {
            return buildResult(response.status(), response.syncId())
        } else {
            when (response.status()) {
                // A blob that is already missing on the server counts as a successful delete, so
                // all of this game's slots are removed.
                ZenvaDexStatus.OK, ZenvaDexStatus.BLOB_NAME_NOT_FOUND -> {
                    database.deleteSlots(profileId, gameId)
                    return buildResult(ZenvaDexStatus.OK, response.syncId())
                }

                // This is the only branch that does not return. It stores the server's latest slot
                // and continues below the when.
                ZenvaDexStatus.SLOT_CONFLICT -> {
                    val latestRecord = SlotOperations.slotFromResponse(profileId, response)
                    database.insertSlot(latestRecord)
                }

                ZenvaDexStatus.BLOB_NAME_INVALID -> {
                    if (wasExisted) {
                        database.deleteRecord(profileId, gameId, response.recordId())
                    }
                    // Besides the record, REMOTE slots are purged, and the server's error message
                    // is passed on to the caller.
                    database.deleteSlotsWithState(profileId, gameId, SlotState.REMOTE.ordinal)
                    return buildResult(
                        response.status(),
                        response.syncId(),
                        errorMessage = response.errorMessage()
                    )
                }

                ZenvaDexStatus.INTERNAL -> {
                    if (wasExisted) {
                        database.deleteRecord(profileId, gameId, response.recordId())
                    }
                    return buildResult(response.status(), response.syncId())
                }

                else -> {
                    if (wasExisted) {
                        database.deleteRecord(profileId, gameId, response.recordId())
                    }
                    return buildResult(response.status(), response.syncId())
                }
            }
            // Slot conflict without a local record
            if (!wasExisted) {
                // With no local record, the conflict is reported as a NETWORK error rather than as
                // a conflict.
                return buildResult(ZenvaDexStatus.NETWORK, response.syncId())
            }

            // The local record is replaced by a REMOTE copy of the slot, and the conflict is
            // reloaded so the result can carry it.
            database.deleteRecord(profileId, gameId, response.recordId())
            val remoteSlot = SlotOperations.toRemoteSlot(profileId, slot)
            database.insertSlot(remoteSlot)

            val conflictRecord =
                SlotOperations.loadConflict(profileId, gameId, database)
            // Example: a SLOT_CONFLICT response with a local record yields a success result whose
            // DeletePlayerBlobResult holds the conflict info.
            return buildResult(response.status(), response.syncId(), conflictRecord)
        }
    }

    private fun buildResult(
        status: ZenvaDexStatus,
        syncId: String? = null,
        conflictRecord: ConflictRecord? = null,
        errorMessage: String? = null
    ): OperationResult<DeletePlayerBlobResult> {
        // The metric gets a sync record id only when a conflict record is attached.
        if (!suppressMetrics) {
            val syncRecordId = conflictRecord?.slot()?.syncRecordId()
            errorReporter.logWrite(
                sessionId = slotId,
                operationType = CloudSaveWriteType.deleteSlot,
                gameId = gameId,
                syncRecordId = syncRecordId,
                status = status,
                syncId = syncId
            )
        }
        Log.debug(
            "nf_zenvadex_OperationDeleteSlot",
            "sendResponse: $profileId, $gameId, $slotId, ${status.name}"
        )
        // Only OK and SLOT_CONFLICT become data results. Every other status, such as NETWORK from
        // the conflict path, becomes an error with its result status and any message.
        val result = when (status) {
            ZenvaDexStatus.OK -> {
                if (conflictRecord != null) {
                    NetflixResult.withData(
                        DeletePlayerBlobResult(
                            SlotOperations.toConflictInfo(
                                conflictRecord
                            )
                        )
                    )
                } else {
                    NetflixResult.withData(DeletePlayerBlobResult(null))
                }
            }

            ZenvaDexStatus.SLOT_CONFLICT -> {
                if (conflictRecord != null) {
                    NetflixResult.withData(
                        DeletePlayerBlobResult(
                            SlotOperations.toConflictInfo(
                                conflictRecord
                            )
                        )
                    )
                } else {
                    NetflixResult.withData(DeletePlayerBlobResult(null))
                }
            }

            else -> {
                NetflixResult.withError(status.resultStatus(), errorMessage)
            }
        }
        // The request token is the server's sync id, which is null on the offline and exception
        // paths.
        return OperationResult(result = result, requestToken = syncId)
    }
}
