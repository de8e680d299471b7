/*
 * Runs the blob store calls of BlobStoreClientImpl against the local slot table and the game
 * server. Calls on one (profile, blob) pair run one at a time in arrival order. A write or delete
 * is first stored as a LOCAL_OFFLINE_WAITING_UPLOAD row (a delete as a row without content) and
 * then sent: when the server takes it, the row becomes the REMOTE copy; when it gets no answer,
 * the row stays and is sent again when the network returns (or at the next start); when the
 * server holds a newer copy, both are kept, the server's as REMOTE and ours as CONFLICT, until
 * resolveConflict settles them. Every result reaches its callback on the main thread.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.GameStorage
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexErrorCode
import com.netflix.nfgsdk.internal.cloudsave.metrics.MetricRecorder
import com.netflix.nfgsdk.internal.cloudsave.util.OperationIds
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.db.SlotDao
import com.netflix.nfgsdk.internal.zenvadex.db.SlotState
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
import com.netflix.nfgsdk.internal.zenvadex.request.MutateSlotResponse
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * As a CoroutineScope on the given context, each public blob call launches a coroutine here and
 * returns at once. Results come back only through the callbacks. start must run before any of
 * them, because userAgent and database are lateinit.
 */
internal class ZenvaDexQueue(
    private val metricRecorder: MetricRecorder,
    private val context: Context,
    private val storage: GameStorage,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {
    /**
     * Set by start. A blob call made before start throws inside its coroutine, and runCatching
     * turns that into an INTERNAL result.
     */
    private lateinit var userAgent: UserAgent
    private lateinit var database: ZenvaDexDatabase
    /**
     * Fetched from database on each access, so a database handed in by a later start call is used
     * from then on.
     */
    private val dao: SlotDao get() = database.slotDao()
    /**
     * One Mutex per (profile, blob) pair, created on first use and then kept. getOrPut on a
     * ConcurrentMap returns the stored Mutex even when two callers race to create it.
     */
    private val locks = ConcurrentHashMap<Pair<String, String>, Mutex>()
    /**
     * Non-null while a callback is registered. Because start checks it, repeated start calls
     * register only one callback.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** An upload's outcome: sent (or kept for later) with an optional conflict, or an error. */
    private class Outcome(val conflict: Conflict? = null, val error: ZenvaDexErrorCode? = null)

    /**
     * May run more than once. The fields are replaced each time, but the registered callback keeps
     * the userAgent parameter of the call that created it.
     */
    fun start(userAgent: UserAgent, database: ZenvaDexDatabase) {
        this.userAgent = userAgent
        this.database = database
        if (networkCallback == null) {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // ConnectivityManager calls onAvailable on its own thread, and launch moves
                    // the resend into this scope. The profile is read when the network returns, so
                    // only the current profile's waiting rows are sent.
                    userAgent.currentProfileGuid?.let { launch { sendPending(it) } }
                }
            }
            networkCallback = callback
            // Only networks with internet capability match. Registering also calls onAvailable at
            // once for a network that is already up. Together with the launch below, sendPending
            // can then run twice, and the slot locks make the later pass find nothing left to
            // send.
            val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            context.getSystemService(ConnectivityManager::class.java)?.registerNetworkCallback(request, callback)
        }
        // Writes kept from an earlier run go out now.
        userAgent.currentProfileGuid?.let { launch { sendPending(it) } }
    }

    fun stop() {
        // Only unregisters the callback. Coroutines already launched keep running in the scope.
        networkCallback?.let { context.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(it) }
        networkCallback = null
    }

    /** Drops every local copy and every write not yet sent. */
    fun clear() {
        // Runs on the caller's thread, outside the slot locks. Room does not allow clearAllTables
        // on the main thread.
        database.clearAllTables()
    }

    /**
     * Takes no slot lock. It reads the server's list and the local rows as they stand at that
     * moment.
     */
    fun listBlobs(operationId: String, profileGuid: String, callback: Callback<List<String>>) = launch {
        val result = runCatching {
            // Null when the server gave no list. The local REMOTE rows then stand in for the
            // server's ids.
            val remoteIds = storage.slotIds(userAgent.graphQLClient(), profileGuid)
            val local = dao.getSlotsForProfile(profileGuid)
            // Rows without content are deletes that have not gone through, so their ids are hidden
            // even while the server still lists them.
            val deleting = local.filter { it.content == null }.map { it.slotId }.toSet()
            // Example: the server lists [a, b]. Local rows are b REMOTE, c waiting with content,
            // and a waiting with no content. That gives [a, b] + [c, a]; distinct makes [a, b, c],
            // and hiding a leaves [b, c].
            val ids = (remoteIds ?: local.filter { it.state == SlotState.REMOTE.ordinal }.map { it.slotId }) +
                local.filter { it.state != SlotState.REMOTE.ordinal }.map { it.slotId }
            NetflixResult.withData(ids.distinct().filter { it !in deleting })
        }.getOrElse { failure(it) }
        result.error?.let {
            metricRecorder.recordFailure(operationId, CloudSaveReadType.getIds, null, null, ZenvaDexErrorCode.fromCode(it.code), it.message)
        }
        OperationIds.deliver { callback.onResult(result) }
    }

    fun writeBlob(
        operationId: String,
        profileGuid: String,
        blobId: String,
        blob: ByteArray,
        blobHash: String?,
        callback: Callback<WritePlayerBlobResult>,
    ) = serially(profileGuid, blobId) {
        // The bytes are stored as Base64 before any network call, so the write outlives a failed
        // send and goes out later.
        val result = runCatching {
            keep(profileGuid, blobId, Base64.getEncoder().encodeToString(blob), operationId)
            // blobHash, when given, is the crc sent to the server. A conflict still counts as
            // success: the result carries it and no error.
            send(profileGuid, blobId, blobHash).let { outcome ->
                outcome.error?.let { NetflixResult.withError(it.code) } ?: NetflixResult.withData(WritePlayerBlobResult(outcome.conflict))
            }
        }.getOrElse { failure(it) }
        result.error?.let {
            metricRecorder.recordWriteFailure(operationId, CloudSaveWriteType.saveSlot, blobId, null, ZenvaDexErrorCode.fromCode(it.code), it.message)
        }
        OperationIds.deliver { callback.onResult(result) }
    }

    fun readBlob(operationId: String, profileGuid: String, blobId: String, callback: Callback<ReadPlayerBlobResult>) =
        serially(profileGuid, blobId) {
            // Runs under the slot's lock, so a read queued after a write on the same blob sees
            // that write's row.
            val result = runCatching { read(profileGuid, blobId, operationId) }.getOrElse { failure(it) }
            result.error?.let {
                metricRecorder.recordFailure(operationId, CloudSaveReadType.readId, blobId, null, ZenvaDexErrorCode.fromCode(it.code), it.message)
            }
            OperationIds.deliver { callback.onResult(result) }
        }

    fun deleteBlob(operationId: String, profileGuid: String, blobId: String, callback: Callback<DeletePlayerBlobResult>) =
        serially(profileGuid, blobId) {
            val result = runCatching {
                // A delete is kept as a row with null content. listBlobs hides it, and read
                // reports it as not found.
                keep(profileGuid, blobId, null, operationId)
                // No hash is passed. send calls storage.delete because the waiting row has no
                // content.
                send(profileGuid, blobId, null).let { outcome ->
                    outcome.error?.let { NetflixResult.withError(it.code) } ?: NetflixResult.withData(DeletePlayerBlobResult(outcome.conflict))
                }
            }.getOrElse { failure(it) }
            result.error?.let {
                metricRecorder.recordWriteFailure(operationId, CloudSaveWriteType.deleteSlot, blobId, null, ZenvaDexErrorCode.fromCode(it.code), it.message)
            }
            OperationIds.deliver { callback.onResult(result) }
        }

    fun resolveConflict(
        operationId: String,
        profileGuid: String,
        blobId: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>,
    ) = serially(profileGuid, blobId) {
        val result = runCatching {
            // Only a slot with a CONFLICT row can be resolved. Without one the call fails with
            // BLOB_NAME_NOT_FOUND.
            val local = dao.getSlotByState(profileGuid, blobId, SlotState.CONFLICT.ordinal)
            when {
                local == null -> NetflixResult.withError(ZenvaDexErrorCode.BLOB_NAME_NOT_FOUND.code, "no conflict for $blobId")
                resolution == ConflictResolution.KEEP_REMOTE -> {
                    // Keeping the server's copy just drops ours. The REMOTE row stored when the
                    // conflict arose stays as the current copy.
                    dao.deleteSlotWithState(profileGuid, blobId, SlotState.CONFLICT.ordinal)
                    NetflixResult.withData(Unit)
                }
                else -> {
                    // Our copy goes out again, now over the server's newest snapshot.
                    keep(profileGuid, blobId, local.content, operationId)
                    // keep removed the CONFLICT row and left the REMOTE one, so send builds on the
                    // server's newest snapshot. A conflicting delete, whose content is null, goes
                    // out as a delete again. A fresh conflict here still yields success, with the
                    // new CONFLICT row kept.
                    val outcome = send(profileGuid, blobId, null)
                    outcome.error?.let { NetflixResult.withError(it.code) } ?: NetflixResult.withData(Unit)
                }
            }
        }.getOrElse { failure(it) }
        result.error?.let {
            metricRecorder.recordResolveFailure(operationId, resolution, blobId, null, ZenvaDexErrorCode.fromCode(it.code), it.message)
        }
        OperationIds.deliver { callback.onResult(result) }
    }

    /** Sends every write and delete of the profile that is still waiting. */
    private suspend fun sendPending(profileGuid: String) {
        // Reads the waiting slot ids once, then takes each slot's lock in turn. A queued call on
        // the same slot runs before or after its resend, never during it.
        dao.getSlotIdsWithState(profileGuid, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal).distinct().forEach { slotId ->
            locks.getOrPut(profileGuid to slotId) { Mutex() }.withLock {
                // A failure on one slot is logged, and the loop goes on with the next. That slot's
                // waiting row stays for a later pass.
                runCatching { send(profileGuid, slotId, null) }.onFailure { Log.e(TAG, "pending $slotId not sent: $it") }
            }
        }
    }

    /**
     * Each call launches its own coroutine. The kotlinx Mutex is fair, so waiters on one pair are
     * let in first come, first served. Calls on different pairs run concurrently.
     */
    private fun serially(profileGuid: String, blobId: String, block: suspend () -> Unit) = launch {
        locks.getOrPut(profileGuid to blobId) { Mutex() }.withLock { block() }
    }

    /** Stores the write (content) or delete (null) as the one pending row, replacing any conflict. */
    private suspend fun keep(profileGuid: String, slotId: String, content: String?, requestUuid: String) {
        // Removes any earlier waiting row and any CONFLICT row. Only the REMOTE copy, whose
        // snapshot send builds on, is left.
        dao.deleteSlotExceptState(profileGuid, slotId, SlotState.REMOTE.ordinal)
        // The caller's operation id is stored as requestUuid, and send reuses it, including on a
        // resend after a restart.
        dao.insertSlot(Slot(profileGuid, slotId, content, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal, null, requestUuid, null))
    }

    /** Sends the pending row of the slot over the snapshot of our REMOTE copy. */
    private suspend fun send(profileGuid: String, slotId: String, crc: String?): Outcome {
        // With nothing waiting, for example after a sendPending pass already sent it, the result
        // is an empty Outcome: no conflict and no error.
        val pending = dao.getSlotByState(profileGuid, slotId, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal) ?: return Outcome()
        // The snapshot id of our REMOTE copy goes to the server as the base of this write or
        // delete.
        val base = dao.getLastSnapshotId(profileGuid, slotId, SlotState.REMOTE.ordinal)
        // A fresh id is made only when the stored row carries none.
        val requestUuid = pending.requestUuid ?: OperationIds.newId()
        val content = pending.content
        val client = userAgent.graphQLClient()
        val response = if (content == null) {
            storage.delete(client, profileGuid, slotId, base, requestUuid)
        } else {
            // crc is the caller's hash when one was passed. On resends and resolutions it is null,
            // and OperationIds.hashOf computes it from the decoded bytes.
            storage.save(client, profileGuid, slotId, base, content, crc ?: OperationIds.hashOf(Base64.getDecoder().decode(content)), requestUuid)
        }
        Log.d(TAG, "send $slotId over $base: ${response.responseStatus}")
        return when (response.responseStatus) {
            ZenvaDexStatus.OK -> {
                // On success every row of the slot goes. A save is stored as the new REMOTE row
                // holding the content we sent, in place of the response's own content. A delete
                // leaves no row.
                dao.deleteSlot(profileGuid, slotId)
                content?.let { dao.insertSlot(remoteSlot(profileGuid, response.copy(base64String = it))) }
                Outcome()
            }
            ZenvaDexStatus.SLOT_CONFLICT -> {
                // The slot ends with two rows: the server's copy as REMOTE, and our waiting row
                // relabelled CONFLICT. The conflict pairs the server's content and timestamp with
                // ours.
                dao.deleteSlot(profileGuid, slotId)
                dao.insertSlot(remoteSlot(profileGuid, response))
                dao.insertSlot(pending.copy(state = SlotState.CONFLICT.ordinal))
                Outcome(conflict = conflict(response.base64String, response.remoteTimestamp, content))
            }
            // No answer: the row stays and goes out when the network returns.
            ZenvaDexStatus.ERROR_NETWORK -> Outcome()
            // The server has no such slot, so every local row is dropped. For a delete this still
            // reaches the caller as BLOB_NAME_NOT_FOUND.
            ZenvaDexStatus.ERROR_UNKNOWN_SLOT_ID -> {
                dao.deleteSlot(profileGuid, slotId)
                Outcome(error = ZenvaDexErrorCode.BLOB_NAME_NOT_FOUND)
            }
            else -> {
                // Any other status drops only our waiting row. The REMOTE copy stays for reads,
                // and fromStatus maps the status to the error.
                dao.deleteSlotWithState(profileGuid, slotId, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
                Outcome(error = ZenvaDexErrorCode.fromStatus(response.responseStatus))
            }
        }
    }

    private suspend fun read(profileGuid: String, slotId: String, requestUuid: String): NetflixResult<ReadPlayerBlobResult> {
        // With an unresolved conflict, the read returns our local copy as the data and both copies
        // in the conflict. No server call is made.
        dao.getSlotByState(profileGuid, slotId, SlotState.CONFLICT.ordinal)?.let { local ->
            val remote = dao.getSlotByState(profileGuid, slotId, SlotState.REMOTE.ordinal)
            val conflict = conflict(remote?.content, remote?.remoteTimestamp, local.content)
            return NetflixResult.withData(ReadPlayerBlobResult(conflict.local, conflict))
        }
        // A waiting write is read from its local row. A waiting delete reads as not found.
        dao.getSlotByState(profileGuid, slotId, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)?.let { pending ->
            return pending.content?.let { NetflixResult.withData(ReadPlayerBlobResult(container(it, null), null)) }
                ?: NetflixResult.withError(ZenvaDexErrorCode.BLOB_NAME_NOT_FOUND.code)
        }
        // The server is asked only when there is neither a CONFLICT row nor a waiting row.
        val response = storage.read(userAgent.graphQLClient(), profileGuid, slotId, requestUuid)
        return when (response.responseStatus) {
            ZenvaDexStatus.OK -> {
                // The fresh copy replaces any local row as REMOTE, so a later offline read returns
                // it.
                dao.deleteSlot(profileGuid, slotId)
                dao.insertSlot(remoteSlot(profileGuid, response))
                NetflixResult.withData(ReadPlayerBlobResult(container(response.base64String, response.remoteTimestamp), null))
            }
            ZenvaDexStatus.ERROR_UNKNOWN_SLOT_ID -> {
                dao.deleteSlot(profileGuid, slotId)
                NetflixResult.withError(ZenvaDexErrorCode.BLOB_NAME_NOT_FOUND.code, "no blob $slotId")
            }
            // Offline, the last copy read or written is what the player has.
            ZenvaDexStatus.ERROR_NETWORK -> dao.getSlotByState(profileGuid, slotId, SlotState.REMOTE.ordinal)
                ?.let { NetflixResult.withData(ReadPlayerBlobResult(container(it.content, it.remoteTimestamp), null)) }
                ?: NetflixResult.withError(ZenvaDexErrorCode.NETWORK.code)
            else -> NetflixResult.withError(ZenvaDexErrorCode.fromStatus(response.responseStatus).code, response.errorDescription)
        }
    }

    /**
     * The REMOTE row takes its slot id, content, snapshot id, request id and timestamp from the
     * response.
     */
    private fun remoteSlot(profileGuid: String, response: MutateSlotResponse) = Slot(
        profileGuid, response.slotId, response.base64String, SlotState.REMOTE.ordinal,
        response.currentSnapshotId, response.requestUuid, response.remoteTimestamp,
    )

    /**
     * A null Base64 string gives a container with null bytes, as for a deleted copy.
     */
    private fun container(base64: String?, timestamp: String?) =
        BlobContainer(base64?.let { Base64.getDecoder().decode(it) }, timestamp)

    /**
     * Our local copy has no server timestamp, so its container gets null.
     */
    private fun conflict(remote: String?, remoteTimestamp: String?, local: String?) =
        Conflict(remote = container(remote, remoteTimestamp), local = container(local, null))

    /**
     * Any exception, database errors included, becomes an INTERNAL result carrying the exception's
     * text, so the callback still gets a result.
     */
    private fun <T> failure(e: Throwable): NetflixResult<T> {
        Log.e(TAG, "blob store operation failed: $e")
        return NetflixResult.withError(ZenvaDexErrorCode.INTERNAL.code, e.toString())
    }

    private companion object {
        const val TAG = "nf_ZenvaDexQueue"
    }
}
