/*
 * Reads one slot for the calling profile on the IO dispatcher and returns its data, a conflict
 * resolution or an error status. When offline, the answer comes only from the local store with OK
 * as the base status. When online, a locally sourced copy is first synced through
 * OperationResolveConflict with KEEP_LOCAL, then the server copy is fetched and stored.
 * buildResult turns the stored local/remote pair into a status, and makeResult reports the read
 * and shapes the result. Any exception is turned into a status by errorResult, with an empty pair.
 */
package com.netflix.nfgsdk.internal.zenvadex.operation

import com.netflix.android.api.zenvadex.ZenvaDex
import com.netflix.android.api.zenvadex.ZenvaDexResolution
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.android.api.zenvadex.ExtendedSlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdk
import com.netflix.nfgsdk.internal.zenvadex.remote.SlotRequest
import com.netflix.nfgsdk.internal.zenvadex.db.DatabaseManager
import com.netflix.nfgsdk.internal.zenvadex.db.SlotPair
import com.netflix.nfgsdk.internal.zenvadex.db.SyncSource
import com.netflix.nfgsdk.internal.zenvadex.logging.ZenvaDexClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads a cloud-save slot for the calling profile, from the local store or the server.
class OperationReadSlot(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: DatabaseManager,
    private val zenvaDexCl: ZenvaDexClient,
) {

    suspend fun readSlot(): ZenvaDex.ReadSlotResult = withContext(Dispatchers.IO) {
        logAndRefresh()
        val ctx = netflixSdk.gameAppContext.applicationContext
        // Offline skips both the sync and the fetch, so an existing local copy is returned with
        // OK.
        if (!OperationUtils.isOnline(ctx)) {
            val final = buildResult(ZenvaDexStatus.OK, null)
            OperationUtils.refreshCache(callerGuid, databaseManager)
            return@withContext final
        }

        try {
            // The sync runs only when a copy with the LOCAL source is stored, and it must finish
            // before the fetch so the pair read afterwards reflects it.
            if (loadSlot(reqSlotId) != null) {
                syncSlot()
            }
            readRemote()
        } catch (ex: Exception) {
            errorResult(ex)
        }
    }

    private suspend fun loadSlot(slotId: String) =
        databaseManager.loadSlot(callerGuid, slotId, SyncSource.LOCAL.ordinal)

    private suspend fun readRemote(): ZenvaDex.ReadSlotResult {
        val response = SlotRequest(reqSlotId, userAgent).fetch()
        if (OperationUtils.isOk(response.status)) {
            if (response.slot != null) {
                databaseManager.saveSlot(OperationUtils.toSlot(callerGuid, response))
            } else {
                // The status is OK but no slot came back, so the slot is marked with the REMOTE
                // source instead of being saved.
                databaseManager.markSlot(callerGuid, reqSlotId, SyncSource.REMOTE.ordinal)
            }
        }
        // The server status is passed on even when it is not OK, yet buildResult still reads the
        // stored pair.
        val final = buildResult(response.status, response.payload)
        OperationUtils.refreshCache(callerGuid, databaseManager)
        return final
    }

    private suspend fun syncSlot() {
        OperationResolveConflict(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager,
            ZenvaDexResolution.KEEP_LOCAL, zenvaDexCl
        ).sync()
    }

    private suspend fun buildResult(baseStatus: ZenvaDexStatus, payload: String?): ZenvaDex.ReadSlotResult {
        val pair = OperationUtils.lookup(callerGuid, reqSlotId, databaseManager)
        var status = baseStatus
        if (pair.local != null && pair.remote != null) status = ZenvaDexStatus.SLOT_CONFLICT
        val ctx = netflixSdk.gameAppContext.applicationContext
        // isOnline is checked again here, so a connection lost since readSlot started leaves a
        // missing slot with its base status.
        if (OperationUtils.isOnline(ctx) && pair.local == null && pair.remote == null) {
            status = ZenvaDexStatus.ERROR_UNKNOWN_SLOT_ID
        }
        // This check comes last: an OK base status stands whenever either side of the pair exists,
        // except SLOT_CONFLICT, which stays because a conflict result carries no slot data.
        if (OperationUtils.isOk(baseStatus) && status != ZenvaDexStatus.SLOT_CONFLICT && (pair.local != null || pair.remote != null)) status = ZenvaDexStatus.OK
        return makeResult(status, pair, payload)
    }

    private fun makeResult(
        status: ZenvaDexStatus,
        pair: SlotPair,
        payload: String?,
    ): ZenvaDex.ReadSlotResult {
        val finalStatus: ZenvaDexStatus
        val finalPair: SlotPair
        // If the current profile changed during the read, the stored pair is dropped, so the
        // result carries no slot data.
        if (callerGuid != userAgent.getCurrentProfileGuid()) {
            finalStatus = ZenvaDexStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            finalPair = SlotPair(local = null, remote = null)
        } else {
            finalStatus = status
            finalPair = pair
        }
        OperationUtils.logSlots("nf_zenvadex_OperationReadSlot", finalStatus, finalPair)

        val local = finalPair.local
        val remote = finalPair.remote
        val readId = CloudSaveReadType.readId
        // The report prefers the remote side, while the returned slot prefers the local one.
        val reportContent = remote?.data ?: local?.data
        zenvaDexCl.reportRead(readId, reqSlotId, reportContent,
            finalStatus.name, remote?.version ?: local?.version)

        // On conflict no slot data is returned, only a resolution for the caller.
        if (local != null && remote != null) {
            val slotInfo = ExtendedSlotInfo(null, null)
            val resolution = OperationUtils.resolveConflict(finalPair)
            return ZenvaDex.ReadSlotResult(slotInfo, finalStatus, resolution, payload)
        }
        // Local is returned whenever it exists; otherwise remote is used, and with
        // neither both fields are null.
        val resolved = local ?: remote
        val slotInfo = ExtendedSlotInfo(resolved?.version, resolved?.content)
        return ZenvaDex.ReadSlotResult(slotInfo, finalStatus, null, payload)
    }

    private fun errorResult(ex: Exception): ZenvaDex.ReadSlotResult {
        val status = OperationUtils.statusFor(ex)
        OperationUtils.logError(ex.message, status, ex)
        // An empty pair gives null version and content, and the profile-switch check still
        // applies.
        return makeResult(status, SlotPair(null, null), null)
    }

    private suspend fun logAndRefresh() {
        Log.d("nf_zenvadex_OperationReadSlot", "$callerGuid, slotId: $reqSlotId")
        // The cache is refreshed before any read and again after each result is built.
        OperationUtils.refreshCache(callerGuid, databaseManager)
    }

    companion object
}
