/*
 * Saves one player slot for the current profile and game. It uploads the slot when the device is
 * connected and not forced offline; otherwise it stores the slot locally for later upload. save()
 * loads the save data and builds a slot, then either persists and uploads it or persists it with
 * the network skipped. Any exception goes to onSaveException, which may fall back to the local
 * save. persistSlot picks the stored status before delegating to the base class. Every outcome
 * passes through buildResult, which logs the write and maps the status to data or an error.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Database
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.SlotStatus
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics

/**
 * Operation for saving data to cloud save slots
 */
class OperationSaveSlot(
    gameId: String,
    profileId: String,
    deviceId: String,
    userAgent: UserAgent,
    database: Database,
    private val slotId: String,
    metrics: CloudSaveMetrics,
    private val offline: Boolean,
    private val network: NetworkMonitor
) :
    Operation<WritePlayerBlobResult>(
        gameId,
        profileId,
        deviceId,
        metrics,
        userAgent,
        database
    ) {

    /**
     * The write is logged with type saveSlot before the result is chosen, so failed writes are
     * logged too. OK and SLOT_CONFLICT both count as success. Any other status becomes an error
     * carrying status.errorCode() and the given message.
     */
    override fun buildResult(
        status: ZenvaDexStatus,
        requestGameId: String?,
        slotName: String?,
        record: SlotRecord?,
        errorMessage: String?,
        details: String?
    ): NetflixResult<WritePlayerBlobResult> {
        logger.logWrite(
            deviceId,
            CloudSaveWriteType.saveSlot,
            gameId,
            slotName,
            status,
            null,
            details
        )
        return when (status) {
            ZenvaDexStatus.OK, ZenvaDexStatus.SLOT_CONFLICT -> {
                when (record) {
                    // The offline and fallback paths in this class always pass a null record. They
                    // end here and get a success with null blob info.
                    null -> {
                        logResult(
                            TAG,
                            status,
                            userId,
                            requestGameId,
                            deviceId
                        )
                        NetflixResult.withData(
                            WritePlayerBlobResult(
                                null
                            )
                        )
                    }

                    else -> {
                        // The record is validated before its blob info is built. Anything validate
                        // throws leaves buildResult uncaught.
                        SlotRecord.validate(record)
                        NetflixResult.withData(
                            WritePlayerBlobResult(
                                ZenvaDexHelper.blobInfo(record)
                            )
                        )
                    }
                }
            }
            else -> NetflixResult.withError(
                status.errorCode(),
                errorMessage
            )
        }
    }

    /**
     * If any slot for this user and game already has CONFLICT status, the new slot is also stored
     * as CONFLICT. Otherwise it is stored as LOCAL_OFFLINE_WAITING_UPLOAD.
     */
    @Throws(DatabaseException::class)
    override suspend fun persistSlot(slot: Slot, skipNetwork: Boolean) {
        // If a conflict was found upon save set db status to CONFLICT
        if (null != database.findSlotWithStatus(
                userId,
                gameId,
                SlotStatus.CONFLICT.ordinal
            )
        ) {
            slot.updateStatus(SlotStatus.CONFLICT.ordinal)
        } else {
            slot.updateStatus(
                SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
            )
        }
        // skipNetwork is passed through unchanged, after the status has been set on the slot.
        super.persistSlot(slot, skipNetwork)
    }

    /**
     * Maps the exception to a status, logs it, and decides between an offline fallback and an
     * error. For example, a NETWORK error stores the slot with skipNetwork true and refreshes
     * slots, and the caller gets OK with null blob info. A status other than NETWORK or INTERNAL
     * is returned as that error. This method catches its own database failures, so it reports
     * rather than throws.
     */
    private suspend fun onSaveException(
        slot: Slot,
        error: Exception
    ): NetflixResult<WritePlayerBlobResult> {
        val status =
            ZenvaDexHelper.statusFor(
                error
            )
        logger.logError(
            status,
            error,
            deviceId
        )
        try {
            // This runs before the branch, so slots with LOCAL_IN_FLIGHT status for this user and
            // game are reset whether or not the fallback save follows.
            database.resetSlotsWithStatus(
                userId,
                gameId,
                SlotStatus.LOCAL_IN_FLIGHT.ordinal
            )
            // Only network and internal errors fall back to an offline save
            when {
                status == ZenvaDexStatus.NETWORK ||
                        status == ZenvaDexStatus.INTERNAL -> {
                    persistSlot(slot, true)
                }
                else -> return buildResult(
                    status,
                    gameId,
                    null,
                    null,
                    null,
                    null
                )
            }
            // This is reached only after the fallback save, because the other branch has already
            // returned.
            ZenvaDexHelper.refreshSlots(
                userId,
                database
            )
            return buildResult(
                ZenvaDexStatus.OK,
                gameId,
                null,
                null,
                null,
                null
            )
        } catch (e: Exception) {
            // A failure in the reset, fallback persist, refresh or result building is reported as
            // DISK_ACCESS instead of being thrown.
            logger.logError(
                ZenvaDexStatus.DISK_ACCESS,
                e,
                deviceId
            )
            return buildResult(
                ZenvaDexStatus.DISK_ACCESS,
                gameId,
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * @note This method is best effort if a network exception occurs we attempt to store the
     * content to disk. If there are issues storing to disk this method does not throw exceptions,
     * all exceptions are logged and swallowed
     *
     * @return a [NetflixResult] with the response if the operation went through,
     *         an error with enough details on the error if the operation did not go through
     */
    @Throws(DatabaseException::class)
    suspend fun save(): NetflixResult<WritePlayerBlobResult> {
        val data = ZenvaDexHelper.loadSaveData(
            userId,
            gameId,
            database
        )
        // The slot is built from the loaded data and this operation's slotId, with null for the
        // fourth argument.
        val slot = ZenvaDexHelper.createSlot(
            userId,
            gameId,
            deviceId,
            null,
            slotId,
            data
        )
        // Only exceptions raised after the slot is built are caught. Exceptions from loadSaveData
        // and createSlot reach the caller.
        return try {
            // The online path needs both a connection and the offline flag off. The slot is
            // persisted before the upload, and the upload result is returned after the slots are
            // refreshed.
            if (network.isConnected() && !offline) {
                persistSlot(slot, false)
                uploadSlot(TAG, slot).also {
                    ZenvaDexHelper.refreshSlots(
                        userId,
                        database
                    )
                    Log.d(
                        TAG,
                        "Online save response"
                    )
                }
            } else {
                // The debug line is logged only when offline mode is forced. A plain lack of
                // connection saves without it.
                if (offline) {
                    Log.d(TAG, "skipping network!! request $userId, $gameId, $deviceId")
                }
                persistSlot(slot, true)
                // A local save is reported as OK with null blob info, the same as a successful
                // fallback.
                buildResult(
                    ZenvaDexStatus.OK,
                    gameId,
                    null,
                    null,
                    null,
                    null
                ).also {
                    ZenvaDexHelper.refreshSlots(
                        userId,
                        database
                    )
                    Log.d(
                        TAG,
                        "Offline save response"
                    )
                }
            }
        } catch (e: Exception) {
            Log.d(
                TAG,
                "Exception save response"
            )
            // Exceptions from either path land here, including those from persistSlot, uploadSlot
            // or refreshSlots.
            onSaveException(
                slot,
                e
            )
        }
    }

    companion object {
        /**
         * The same tag is used for debug logs and passed to logResult and uploadSlot.
         */
        private const val TAG =
            "nf_zenvadex_OperationSaveSlot"
    }
}
