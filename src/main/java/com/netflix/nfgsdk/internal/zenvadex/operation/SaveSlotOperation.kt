/*
 * Saves a game slot: on the IO dispatcher it rejects a slot with no data bytes, builds a slot from
 * the slot info and request id, and passes it to binary. It then either returns OK without
 * uploading when sync is disabled, or uploads the slot. Both branches clean up the requested slot
 * afterwards. Any exception becomes an error result. composeResponse turns every outcome into a
 * logged SaveSlotResult.
 */
package com.netflix.nfgsdk.internal.zenvadex.operation

import com.netflix.android.api.zenvadex.ZenvaDex
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.android.api.zenvadex.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameSdk
import com.netflix.nfgsdk.internal.zenvadex.db.DatabaseManager
import com.netflix.nfgsdk.internal.zenvadex.db.SlotCompareInfo
import com.netflix.nfgsdk.internal.zenvadex.logging.ZenvaDexCl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid defaults to a newly generated value per instance, and both createSlot and the error path
 * use it.
 */
internal class SaveSlotOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: GameSdk,
    databaseManager: DatabaseManager,
    private val slotInfo: SlotInfo,
    private val zenvaDexCl: ZenvaDexCl,
    private val reqUuid: String = ZenvaDexHelper.generateReqUuid()
) : ZenvaDexOperation(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {
    override fun sendResponse(
        status: ZenvaDexStatus,
        callerGuid: String?,
        slotId: String?,
        compareInfo: SlotCompareInfo?,
        reqUuid: String?
    ): ZenvaDex.CallbackResult = composeResponse(status, callerGuid, slotId, compareInfo, reqUuid)

    /**
     * The status is first passed through resolveStatus with the caller guid, requested slot id and
     * current profile guid. Only that resolved status is logged and returned, never the raw one.
     */
    fun composeResponse(
        status: ZenvaDexStatus,
        callerGuid: String?,
        slotId: String?,
        compareInfo: SlotCompareInfo?,
        reqUuid: String?
    ): ZenvaDex.SaveSlotResult {
        val stat = ZenvaDexHelper.resolveStatus(
            status, callerGuid, reqSlotId, userAgent.currentProfileGuid
        )
        zenvaDexCl.logWrite(
            CloudSaveWriteType.saveSlot, this.callerGuid, slotId, stat.name
        )
        // Without compare info the result carries null in place of a conflict resolution;
        // otherwise the compare info is logged and converted by toConflictResolution.
        return if (compareInfo == null) {
            Log.debug(TAG, "sendResponse: status: " + stat.name)
            ZenvaDex.SaveSlotResult(
                stat,
                null,
                reqUuid
            )
        } else {
            ZenvaDexHelper.logCompareInfo(TAG, stat, compareInfo)
            ZenvaDex.SaveSlotResult(
                stat,
                ZenvaDexHelper.toConflictResolution(compareInfo),
                reqUuid
            )
        }
    }

    suspend fun saveSlot(): ZenvaDex.SaveSlotResult = withContext(Dispatchers.IO) {
        try {
            // Missing data returns before a slot is built, so neither binary nor cleanUp runs.
            if (slotInfo.dataBytes == null) {
                return@withContext composeResponse(
                    status = ZenvaDexStatus.ERROR_VALIDATION,
                    callerGuid = callerGuid,
                    slotId = null,
                    compareInfo = null,
                    reqUuid = "data bytes empty"
                )
            }

            val slot = createSlot(
                slotInfo,
                reqUuid
            )

            // This runs before the sync check, so it happens even when sync is disabled.
            binary(slot)

            return@withContext if (ZenvaDexHelper.isSyncDisabled(
                    netflixSdk.gameAppContext.applicationContext
                )
            ) {
                val emptyResponse = sendResponse(
                    ZenvaDexStatus.OK,
                    callerGuid,
                    null
                ) as ZenvaDex.SaveSlotResult

                ZenvaDexHelper.cleanUp(
                    reqSlotId,
                    databaseManager
                )

                emptyResponse
            } else {
                // If uploadSlot throws, the cleanUp below is skipped and the catch block builds
                // the result instead.
                val response = uploadSlot(TAG, slot)

                ZenvaDexHelper.cleanUp(
                    reqSlotId,
                    databaseManager
                )

                response as ZenvaDex.SaveSlotResult
            }
        } catch (e: Exception) {
            // This catches any Exception thrown by createSlot, binary, the upload or cleanUp.
            return@withContext composeErrorCompare(TAG, reqUuid, e) as ZenvaDex.SaveSlotResult
        }
    }

    companion object {
        private const val TAG = "nf_zenvadex_OperationSaveSlot"
    }
}
