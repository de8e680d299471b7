/*
 * Lists the save slot ids for one profile, running on the IO dispatcher. Local slots are synced
 * first. When there is no network, the ids come from the local database. Otherwise the server list
 * is fetched, local rows from the remote source that the server no longer lists are deleted, and
 * the server ids are merged with the local ones. Every outcome, including a caught exception, ends
 * in parseResponse, which applies the profile check, logs the read and builds the result.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import android.content.Context
import com.netflix.android.api.zenvadex.ZenvaDex.GetSlotIdsResult
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource
import com.netflix.nfgsdk.internal.cloudsave.remote.GetSlotIdsRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OperationGetIds(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: DatabaseManager,
    private val zenvaDexCl: CloudSaveCl,
) {
    companion object {
        private const val TAG = "nf_zenvadex_OperationGetIds"
    }

    suspend fun getSlotIds(): GetSlotIdsResult = withContext(Dispatchers.IO) {
        // ensureReady runs outside the try block, so an exception from the first sync reaches the
        // caller instead of errorResult.
        ensureReady()
        try {
            val context: Context = netflixSdk.gameAppContext.applicationContext
            // Without a network the ids come from the local database only
            if (OperationHelper.isNetworkUnavailable(context)) {
                val ids = cachedIds()
                parseResponse(ZenvaDexStatus.OK, ids).also {
                    OperationHelper.syncSlots(callerGuid, databaseManager)
                }
            } else {
                val response = GetSlotIdsRequest(userAgent).execute()
                pruneStaleRemoteEntries(response)
                // Server ids come first and duplicates are dropped; for example, server [a, b]
                // plus local [b, c] gives [a, b, c].
                val ids = (response.slotIds() + databaseManager.getLocalSlotIds(callerGuid))
                    .distinct()
                parseResponse(response.status(), ids).also {
                    OperationHelper.syncSlots(callerGuid, databaseManager)
                }
            }
        } catch (e: Exception) {
            errorResult(e)
        }
    }

    private suspend fun ensureReady() {
        Log.d(TAG, callerGuid)
        OperationHelper.syncSlots(callerGuid, databaseManager)
    }

    private suspend fun cachedIds(): List<String> =
        databaseManager.getSlotIds(callerGuid).distinct()

    private suspend fun pruneStaleRemoteEntries(response: Response) {
        // A status that counts as offline mode leaves every remote row in place.
        if (OperationHelper.isOfflineMode(response.status())) return
        val remoteType = SlotSource.REMOTE.ordinal
        // The list is copied into a mutable list so it can be trimmed; remove drops only the first
        // match of each server id. For example, stored [a, b, c] and server [b] deletes a and c.
        val toRemove = databaseManager.getSlotIdsBySource(callerGuid, remoteType).toMutableList()
        // Slots the server still lists are kept
        response.slotIds().forEach { toRemove.remove(it) }
        Log.d(TAG, "pruneStaleRemoteEntries pruned remote dbSlots: $toRemove")
        toRemove.forEach { key ->
            databaseManager.deleteSlot(callerGuid, key, remoteType)
        }
    }

    private fun errorResult(exception: Exception): GetSlotIdsResult {
        // The exception is mapped to a status and recorded, and the caller gets that status with
        // no ids.
        val errorStatus = OperationHelper.errorStatusFromException(exception)
        OperationHelper.recordError(exception.message, errorStatus, exception)
        return parseResponse(errorStatus, emptyList())
    }

    private fun parseResponse(
        status: ZenvaDexStatus,
        slotIds: List<String>,
    ): GetSlotIdsResult {
        // If the active profile changed while the call ran, the ids are dropped so another
        // profile's slots are never returned.
        val (finalStatus, finalSlotIds) = if (callerGuid != userAgent.currentProfileGuid) {
            ZenvaDexStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH to emptyList()
        } else {
            status to slotIds
        }
        // An offline status with at least one id is reported as OK. This reads the incoming status
        // and ids after the profile check.
        val resolvedStatus = if (OperationHelper.isOfflineMode(finalStatus) && finalSlotIds.isNotEmpty()) {
            ZenvaDexStatus.OK
        } else {
            finalStatus
        }
        // A getIds read has no single slot, so slotId and the remote status are passed as null.
        zenvaDexCl.logRead(
            readType = CloudSaveReadType.getIds,
            slotId = null,
            zenvaDexRemoteStatus = null,
            zenvaDexStatus = resolvedStatus.name,
        )
        Log.d(TAG, "sendResponse: status: ${resolvedStatus.name}, data: $finalSlotIds")
        return GetSlotIdsResult(finalSlotIds, resolvedStatus)
    }
}
