/*
 * Settles a cloud-save slot conflict in the direction chosen by the ConflictResolution value.
 * resolve sends KEEP_REMOTE to fetchRemote and every other value to uploadLocal. uploadLocal
 * builds an in-flight copy of the conflicting slot, then saves it offline, uploads it, or runs its
 * pending delete through DeleteOperation. Any exception but a cancellation goes to handleFailure,
 * which logs it and falls back to the remote read or an offline save. Each path ends in finish,
 * which checks the status against the current profile, logs the operation and turns the status
 * into a NetflixResult.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.NetflixResult
import com.netflix.games.network.ConnectivityMonitor
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Database
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CompositeMetricsLogger
import kotlin.Unit
import kotlin.coroutines.cancellation.CancellationException

internal class ResolveConflictOperation(
    gameId: String,
    deviceId: String,
    profileGuid: String,
    userAgent: UserAgent,
    database: Database,
    private val resolution: ConflictResolution,
    metrics: CompositeMetricsLogger,
    private val logger: ConnectivityMonitor,
) :
    BaseOperation<Unit>(gameId, deviceId, profileGuid, metrics, userAgent, database) {

    /**
     * Kept here because handleFailure reports it with error metrics.
     */
    private val gameId = gameId

    @Suppress("TooGenericExceptionCaught")
    suspend fun resolve(): NetflixResult<Unit> {
        Log.d(
            "nf_zenvadex_OperationResolveConflict",
            "$profileGuid, $slotId, $deviceId, data: ${resolution.name}"
        )
        return try {
            // Only KEEP_REMOTE reads the server copy; any other resolution keeps the local data.
            if (ConflictResolution.KEEP_REMOTE == resolution) {
                fetchRemote()
            } else {
                uploadLocal()
            }.also {
                // Runs after either branch returns normally, even when the returned result carries
                // an error status.
                OperationUtils.refreshConflicts(profileGuid, database)
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (apiError: Exception) {
            // The exception is not rethrown; the caller gets whatever result the fallback path
            // produces.
            apiError.handleFailure()
        }
    }

    // Every slot stored by this operation is kept as waiting for upload.
    override suspend fun onUpload(slot: Slot, success: Boolean) {
        // Set before delegating so the base implementation sees this state whatever the success
        // flag is.
        slot.state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        super.onUpload(slot, success)
    }

    private suspend fun uploadLocal(): NetflixResult<Unit> {
        // The transaction id is dropped for a fresh upload; with no conflict or local slot the
        // call ends OK with no transaction id.
        val slot = findConflictSlot(resetTransactionId = true) ?: return completeOk(null)
        // When offline, the slot is stored as waiting for upload and the call still reports OK.
        if (!logger.isConnected()) {
            return saveOffline(slot)
        }
        // The slot is recorded as waiting with success false before any network call is made.
        onUpload(slot, false)
        if (!slot.isPendingDelete) {
            return uploadSlot("nf_zenvadex_OperationResolveConflict", slot)
        }
        Log.d(
            "nf_zenvadex_OperationResolveConflict",
            "doing pending delete for local resolve case $profileGuid, $slotId, $deviceId"
        )
        // Reuses the slot's trace id when it has one, so the delete is logged under the same
        // trace.
        val deleted = DeleteOperation(
            profileGuid,
            slotId,
            userAgent,
            database,
            metricsLogger,
            slot.traceId ?: OperationUtils.newTraceId(),
            true,
            logger
        ).execute("nf_zenvadex_OperationResolveConflict", slot)
        val error = deleted.result.error
        Log.d(
            "nf_zenvadex_OperationResolveConflict",
            "previousUpload result $profileGuid, $slotId, $deviceId, ${error?.code}"
        )
        // With no error the code falls back to 0 for ZenvaDexStatus.fromCode.
        val status = ZenvaDexStatus.fromCode(deleted.result.error?.code ?: 0)
        return finish(status, slotId, null, null, deleted.result.error?.message, deleted.traceId)
    }

    private suspend fun fetchRemote(): NetflixResult<Unit> {
        database.resolveToState(profileGuid, slotId, SlotState.REMOTE.ordinal)
        // Read back after resolveToState so the reported transaction id is the remote copy's, or
        // null when none is stored.
        val slot = database.getSlot(profileGuid, slotId, SlotState.REMOTE.ordinal)
        return completeOk(slot?.transactionId)
    }

    private suspend fun saveOffline(slot: Slot): NetflixResult<Unit> {
        onUpload(slot, true)
        return completeOk(slot.transactionId)
    }

    private suspend fun completeOk(transactionId: String?): NetflixResult<Unit> {
        val result = finish(ZenvaDexStatus.OK, slotId, transactionId, null, null, null)
        OperationUtils.refreshConflicts(profileGuid, database)
        return result
    }

    // Falls back to the local slot states when no conflict copy is stored.
    private suspend fun findConflictSlot(resetTransactionId: Boolean): Slot? {
        // A CONFLICT copy is preferred; otherwise any slot in SlotState.localStates() is used, and
        // null when neither exists.
        val slot = database.getSlot(profileGuid, slotId, SlotState.CONFLICT.ordinal)
            ?: database.findSlot(profileGuid, slotId, SlotState.localStates())
            ?: return null
        // For example, the failure path passes false, so a stored transaction id is kept, while
        // uploadLocal passes true and sends null.
        val transactionId = if (resetTransactionId) null else slot.transactionId
        return Slot(
            profileGuid,
            slotId,
            slot.data,
            SlotState.LOCAL_IN_FLIGHT.ordinal,
            transactionId,
            deviceId,
            null
        )
    }

    /**
     * Unlike uploadLocal, this fallback keeps the slot's transaction id and never tries the
     * network again for a local resolution.
     */
    private suspend fun Exception.handleFailure(): NetflixResult<Unit> {
        metricsLogger.logError(OperationUtils.errorTypeOf(this), this, gameId)
        if (resolution == ConflictResolution.KEEP_REMOTE) {
            return fetchRemote()
        }
        val slot = findConflictSlot(resetTransactionId = false) ?: return completeOk(null)
        return saveOffline(slot)
    }

    override fun finish(
        status: ZenvaDexStatus,
        slotId: String?,
        transactionId: String?,
        record: SlotRecord?,
        errorMessage: String?,
        traceId: String?
    ): NetflixResult<Unit> {
        // The status may be replaced when the operation's profile differs from the profile that is
        // current now.
        val finalStatus = OperationUtils.checkProfile(
            status,
            slotId,
            profileGuid,
            userAgent.getCurrentProfileGuid()
        )
        metricsLogger.logOperation(deviceId, resolution, slotId, transactionId, finalStatus, null, traceId)
        return when (finalStatus) {
            // SLOT_CONFLICT is treated as success here, so the caller gets Unit data rather than
            // an error code.
            ZenvaDexStatus.OK, ZenvaDexStatus.SLOT_CONFLICT -> {
                NetflixResult.withData(Unit)
            }
            else -> {
                NetflixResult.withError(finalStatus.toErrorCode(), errorMessage)
            }
        }
    }

    companion object
}
