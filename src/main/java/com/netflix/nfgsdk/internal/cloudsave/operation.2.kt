/*
 * Lists a game's cloud save IDs by asking the server and merging its answer with slots in the
 * local database. getIds syncs the slots with ZenvaDexOperation, then sends a GetIdsRequest if
 * the network is connected. On success it deletes REMOTE slots the server no longer lists and
 * merges the remaining database IDs with the server's IDs. When offline, on an exception, or on
 * most request errors, it answers from the database alone. Every answer goes through buildResult,
 * so each read is reported once.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkStateProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.db.ZenvaDexDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotStatus
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetricsReporter
import com.netflix.nfgsdk.internal.cloudsave.remote.GetIdsRequest
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads the cloud save IDs of a game, merging the remote result with the slots kept in the database.
 *
 * @param userAgent The user agent passed to the remote request.
 * @param database The database holding the local slots.
 * @param requestTag Value used for logging and reporting this read request.
 */
internal class operation(
    private val gameId: String,
    private val userAgent: UserAgent,
    private val database: ZenvaDexDatabase,
    private val reporter: CloudSaveMetricsReporter,
    private val requestTag: String,
    private val networkState: NetworkStateProvider
) {
    companion object {
        private const val LOG_TAG = "nf_zenvadex_OperationGetIds"
    }

    /**
     * Local IDs with an active offline-upload slot are always left out of the list. For example,
     * server [a,b], database [b,c,d] and active upload [d] give [a,b,c].
     */
    suspend fun getIds(): NetflixResult<List<String>> {
        Log.debug(LOG_TAG, "$gameId, $requestTag")
        ZenvaDexOperation.syncSlots(gameId, database)

        // The early returns sit inside try, so an exception thrown while building those results
        // also ends in the disk fallback.
        return try {
            if (!networkState.isConnected()) {
                return withDiskFallback()
            }

            val res = GetIdsRequest(userAgent, requestTag)
            val remoteResult = res.execute()

            val error = remoteResult.result().error
            if (error != null) {
                reporter.reportError(
                    ZenvaDexStatus.fromErrorCode(error.code), null, requestTag
                )
                // Only code -3 becomes an error result, because buildResult turns its non-OK
                // status into an error. Any other request error still succeeds, using database IDs
                // only.
                if (error.code == -3) {
                    return buildResult(emptyList(), ZenvaDexStatus.fromErrorCode(error.code), remoteResult.zenvaDexResponse())
                }
                return buildResult(unsyncedIds(), ZenvaDexStatus.OK, remoteResult.zenvaDexResponse())
            }

            pruneStaleRemoteEntries(remoteResult.result())

            val localDbIds = database.getSlotIds(gameId)
            val offlineUploadIds = offlineUploadIds()
            // Set difference removes every copy of an active-upload ID from the database list.
            val remainingLocalDbIds = localDbIds.minus(offlineUploadIds.toSet())
            val data = remoteResult.result().data
            // Server IDs come first and duplicates are dropped. If the server sent no data, only
            // the remaining database IDs are returned.
            val finalIdSet = data?.plus(remainingLocalDbIds)?.distinct() ?: remainingLocalDbIds
            ZenvaDexOperation.syncSlots(gameId, database)
            val combinedResult = buildResult(finalIdSet, ZenvaDexStatus.OK, remoteResult.zenvaDexResponse())

            combinedResult

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reporter.reportError(
                ZenvaDexOperation.errorMetric(e), e, requestTag
            )
            withDiskFallback()
        }
    }

    /**
     * Any failure here is reported as DISK_ACCESS and returned as an error. This is the final
     * answer, so nothing escapes to the caller.
     */
    private suspend fun withDiskFallback(): NetflixResult<List<String>> {
        return try {
            val localIds = unsyncedIds()
            val result = buildResult(localIds, ZenvaDexStatus.OK, null)
            ZenvaDexOperation.syncSlots(gameId, database)
            result
        } catch (e: Exception) {
            reporter.reportError(ZenvaDexStatus.DISK_ACCESS, e, requestTag)
            NetflixResult.withError(ZenvaDexStatus.DISK_ACCESS.toError())
        }
    }

    private fun buildResult(
        ids: List<String>,
        status: ZenvaDexStatus,
        zenvaDexResponse: String?
    ): NetflixResult<List<String>> {
        // Reported on every call, so every path through getIds reports exactly one read.
        reporter.reportRead(
            requestTag, CloudSaveReadType.getIds, null, null,
            status, zenvaDexResponse = zenvaDexResponse
        )
        Log.debug(LOG_TAG, "response: $requestTag errorCode: ${status.name}, data: $ids")
        return when (status) {
            ZenvaDexStatus.OK -> NetflixResult.withData(ids)
            else -> NetflixResult.withError(status.toError())
        }
    }

    /**
     * Deletes REMOTE slots whose IDs the server did not return. For example, REMOTE [a,x] with
     * server data [a] deletes x. If the server sent no data, all REMOTE slots are deleted.
     */
    private suspend fun pruneStaleRemoteEntries(remoteResult: NetflixResult<List<String>>) {
        if (remoteResult.error != null) return

        val localDbIds = database.getIdsWithStatus(gameId, SlotStatus.REMOTE.ordinal).toMutableList()
        // remove drops only the first match, so a duplicated database ID keeps one copy and that
        // copy is then deleted.
        remoteResult.data?.forEach { remoteId -> localDbIds.remove(remoteId) }
        Log.debug(LOG_TAG, "pruneStaleRemoteEntries $requestTag pruned remote dbSlots: $localDbIds")
        localDbIds.forEach { id -> database.deleteSlot(gameId, id, SlotStatus.REMOTE.ordinal) }
    }

    /**
     * Returns the distinct cloud save IDs stored in the database for the game.
     */
    private suspend fun remoteIds(): List<String> {
        return database.getSavedIds(gameId).distinct()
    }

    /**
     * Returns the stored cloud save IDs without those that have an active
     * [SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD] slot.
     */
    private suspend fun unsyncedIds(): List<String> {
        val remoteDbIds = remoteIds()
        // An empty list returns early, so the offline-upload query is skipped.
        if (remoteDbIds.isEmpty()) return remoteDbIds
        return remoteDbIds.minus(offlineUploadIds().toSet())
    }

    /** Returns IDs with an active [SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD] slot. */
    private suspend fun offlineUploadIds(): List<String> {
        val uploadIds = database.getIdsWithStatus(gameId, SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        return uploadIds.filter { id ->
            val slot = database.getSlot(gameId, id, SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
            // A missing slot (null) is treated as inactive, so its ID stays in the results.
            slot?.isActive == true
        }
    }

}
