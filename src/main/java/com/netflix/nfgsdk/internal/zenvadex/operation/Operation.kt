/*
 * Reads one cloud-save slot, preferring the server copy when online and falling back to the
 * locally stored slot otherwise. readSlot either goes offline through finishWithMetrics or online
 * through onlineRead, and any exception becomes a status that also ends in finishWithMetrics.
 * onlineRead writes the server answer into the SlotDao, reloads the local view and hands off to
 * handleConflict when a local slot exists. Every path ends in emitResult, which builds the
 * NetflixResult, logs a read metric and refreshes the slots again.
 */
package com.netflix.nfgsdk.internal.zenvadex.operation

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexStatus
import com.netflix.nfgsdk.internal.zenvadex.db.DatabaseException
import com.netflix.nfgsdk.internal.zenvadex.db.LocalSlotResult
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.db.SlotDao
import com.netflix.nfgsdk.internal.zenvadex.db.SlotState
import com.netflix.nfgsdk.internal.zenvadex.logging.ZenvaDexLogger
import com.netflix.nfgsdk.internal.zenvadex.remote.ReadSlotRequest
import com.netflix.nfgsdk.internal.zenvadex.remote.ReadSlotResponse

/**
 * gameId and sessionKey select rows in the SlotDao, with sessionKey passed where the DAO takes a
 * slot id; slotName is sent to the server and tagged on every metric.
 */
class Operation(private val gameId: String,
                private val sessionKey: String,
                private val userAgent: UserAgent,
                private val database: SlotDao,
                private val metricsSink: ZenvaDexLogger,
                private val slotName: String,
                private val networkStatus: NetworkMonitor) {

    @Throws(DatabaseException::class)
    suspend fun readSlot(): NetflixResult<ReadPlayerBlobResult> {
        Log.debug(TAG, "$gameId, $sessionKey, $slotName")
        // This runs outside the try, so its failures reach the caller instead of becoming a
        // status.
        SlotOperations.refreshSlots(gameId, database)
        return try {
            if (!networkStatus.isOnline()) {
                finishWithMetrics(ZenvaDexStatus.NETWORK)
            } else {
                onlineRead()
            }
        } catch (e: Exception) {
            Log.error(TAG, "OperationReadSlot exception $e")
            // Any failure is mapped to a status, and the read still tries to answer from local
            // data if that status allows it.
            val metric = SlotOperations.statusFromException(e)
            metricsSink.logError(metric, e, slotName)
            finishWithMetrics(metric)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun finishWithMetrics(metric: ZenvaDexStatus): NetflixResult<ReadPlayerBlobResult> {
        Log.debug(TAG, "getOfflineResult $metric")

        // If loading local data fails, that failure's status replaces the incoming one. For
        // example, NETWORK followed by a throwing load reports the load's status.
        var resultMetric = metric
        val slot = if (metric.usesLocalData()) {
            try {
                SlotOperations.loadLocalSlot(gameId, sessionKey, database)
            } catch (e: Exception) {
                val offlineMetric = SlotOperations.statusFromException(e)
                metricsSink.logError(offlineMetric, e, slotName)
                resultMetric = offlineMetric
                // An empty result with neither slot, so emitResult falls through to its error
                // branches.
                LocalSlotResult(null, null)
            }
        } else {
            LocalSlotResult(null, null)
        }
        return emitResult(resultMetric, slot, null, null)
    }

    @Throws(DatabaseException::class)
    private suspend fun onlineRead(): NetflixResult<ReadPlayerBlobResult> {
        Log.debug(TAG, "doOnlineRead")
        // This id is captured before the request so handleConflict can tell whether the server
        // snapshot moved past what was stored locally.
        val snapshotIdBeforeRead = SlotOperations.currentSnapshotId(gameId, sessionKey, database)

        val onlineReadResponse = ReadSlotRequest(sessionKey, userAgent, slotName).execute()
        if (onlineReadResponse.status() == ZenvaDexStatus.OK || onlineReadResponse.status() == ZenvaDexStatus.BLOB_NAME_NOT_FOUND) {
            // Store the server copy locally, or drop the remote copy when the server has none
            if (!SlotOperations.skipsLocalUpdate(onlineReadResponse.status())) {
                if (onlineReadResponse.blob() != null) {
                    database.insertSlot(SlotOperations.slotFromResponse(gameId, onlineReadResponse))
                } else {
                    database.deleteSlot(gameId, sessionKey, SlotState.REMOTE.ordinal)
                }
            }
        }
        Log.debug(TAG, "onlineReadResponse slot: ${onlineReadResponse.slot()}  status: ${onlineReadResponse.status()}")

        // The slot is reloaded after the writes above, so the local view includes the server copy
        // just stored or removed.
        val localSlot = SlotOperations.loadLocalSlot(gameId, sessionKey, database)

        // Only a successful or blob-missing read with a local slot needs conflict handling. Other
        // statuses go straight to emitResult with the server's message and request id.
        return if ((onlineReadResponse.status() == ZenvaDexStatus.OK || onlineReadResponse.status() == ZenvaDexStatus.BLOB_NAME_NOT_FOUND) && localSlot.hasLocalSlot()) {
            handleConflict(onlineReadResponse, localSlot, snapshotIdBeforeRead)
        } else {
            emitResult(onlineReadResponse.status(), localSlot, onlineReadResponse.errorMessage(), onlineReadResponse.requestId())
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun handleConflict(onlineReadResponse: ReadSlotResponse, localSlot: LocalSlotResult, snapshotIdBeforeRead: String?): NetflixResult<ReadPlayerBlobResult> {
        Log.debug(TAG, "handleReadConflict status: ${onlineReadResponse.status()}")
        Log.debug(TAG, "snapshotIdBeforeRead: $snapshotIdBeforeRead, snapshotIdAfterRead ${onlineReadResponse.snapshotId()}")

        // Any difference counts, including a null id before the read against a server id after it.
        // For example, a local "A" with a server "B" returns a conflict.
        if (snapshotIdBeforeRead != onlineReadResponse.snapshotId()) {
            Log.debug(TAG, "Return conflict")
            val local = localSlot.local()
            if (local != null && local.state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal) {
                // copy keeps gameId and slotId, while deleteSlot below still receives the
                // waiting-upload state from local, so only the old row is removed.
                val conflictSlot = local.copy(state = SlotState.CONFLICT.ordinal)
                database.updateSlot(conflictSlot)
                database.deleteSlot(local.gameId, local.slotId, local.state)
            }
            // The conflict pairs the local slot as read before this rewrite with the server copy
            // built from the response.
            val conflictResult = LocalSlotResult(localSlot.local(), SlotOperations.slotFromResponse(gameId, onlineReadResponse))
            return emitResult(ZenvaDexStatus.SLOT_CONFLICT, conflictResult, null, onlineReadResponse.requestId())
        }

        Log.debug(TAG, "Return local slot")
        if (!networkStatus.isOnline()) {
            Log.debug(TAG, "can't sync while offline, skipping")
        } else {
            // The copy carries this operation's slotName into the sync.
            val syncSlot = localSlot.local()!!.copy(slotName = slotName)
            OperationSyncSlot(gameId, userAgent, database, metricsSink, networkStatus).sync(syncSlot)
        }

        val resultMetric = ZenvaDexStatus.OK
        // The sync may have changed the stored rows, so the slot is read again before answering.
        val resultSlot = SlotOperations.loadLocalSlot(gameId, sessionKey, database)
        return emitResult(resultMetric, resultSlot, null, onlineReadResponse.requestId())
    }

    @Throws(DatabaseException::class)
    private suspend fun emitResult(metric: ZenvaDexStatus, localSlot: LocalSlotResult, errorMessage: String?, requestId: String?): NetflixResult<ReadPlayerBlobResult> {
        localSlot.log(TAG)
        var slot = localSlot.currentSlot()

        // Conflict details are returned only for a non-error status while online, with an empty
        // blob container.
        val result: NetflixResult<ReadPlayerBlobResult> = if (!metric.isError() && networkStatus.isOnline() && localSlot.hasConflict()) {
            NetflixResult.withData(ReadPlayerBlobResult(
                Base64BlobContainer(null, null),
                SlotOperations.conflictInfo(localSlot)
            ))
        } else {
            if (metric.usesLocalData()) {
                if (localSlot.isDeleted()) {
                    // A deleted local slot is reported with the fixed code -1001 and the server
                    // message, which may be null.
                    NetflixResult.withError(-1001, errorMessage)
                } else {
                    // Reassigning slot makes the read metric below carry the snapshot id and
                    // description of the slot actually returned.
                    slot = localSlot.resultSlot()
                    resultFromSlot(slot)
                }
            } else {
                // Statuses that do not use local data become errors with the status's own code.
                NetflixResult.withError(metric.errorCode(), errorMessage)
            }
        }

        // The logged status comes from the final result, not from the metric argument.
        metricsSink.logRead(slotName, CloudSaveReadType.readId, sessionKey, slot?.snapshotId, ZenvaDexStatus.fromResult(result), slot?.description, requestId)
        SlotOperations.refreshSlots(gameId, database)
        return result
    }

    private fun resultFromSlot(slm: Slot?): NetflixResult<ReadPlayerBlobResult> {
        // A null slot yields a container whose data and description are both null.
        return NetflixResult.withData(ReadPlayerBlobResult(
            Base64BlobContainer(slm?.data, slm?.description),
            null
        ))
    }

    companion object {
        private const val TAG = "nf_zenvadex_OperationReadSlot"
    }
}
