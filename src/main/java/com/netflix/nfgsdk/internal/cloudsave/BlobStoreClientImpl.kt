/*
 * Implements the player cloud-save blob API: each public call makes an operation id, records a
 * start metric on the caller's thread, then launches a coroutine on scope. That coroutine waits
 * for platform initialization, checks the status and current profile, and either records a failure
 * and delivers an error to the callback or hands the request to the queue. Status and userAgent
 * are shared by all calls and are set under initMutex by ensureInitialized, which also starts the
 * queue with the user agent and database. release closes the database and stops the queue.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.storage.GameStorage
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.cloudsave.metrics.MetricRecorder
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.ZenvaDexDatabaseImpl
import com.netflix.nfgsdk.internal.cloudsave.util.OperationIds
import com.netflix.nfgsdk.internal.cloudsave.queue.ZenvaDexQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The default scope combines the IO dispatcher with a SupervisorJob, so one failing launched
 * operation does not cancel the scope or the other operations.
 */
internal class BlobStoreClientImpl(
    private val metricRecorder: MetricRecorder,
    context: GameAppContext,
    private val platform: NetflixPlatform,
    private val storage: GameStorage,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) : BlobStoreApi {
    /**
     * Starts as UNKNOWN and is replaced by the result of each platform initialization attempt;
     * callers compare it with OK.
     */
    private var status = StatusCode.UNKNOWN
    /**
     * Stays null until initialization succeeds; each operation reads the current profile GUID from
     * it.
     */
    private var userAgent: UserAgent? = null
    private val initMutex = Mutex()
    /**
     * Exposed as a plain field, so it can be reassigned; the queue receives whatever instance is
     * held when initialization first succeeds.
     */
    @JvmField
    var database: ZenvaDexDatabase = ZenvaDexDatabaseImpl(context.appContext, metricRecorder)

    /**
     * The queue is built on the same coroutine context as this client, so its work shares the
     * dispatcher and the supervisor job.
     */
    private val queue = ZenvaDexQueue(metricRecorder, context.appContext, storage, scope.coroutineContext)

    init {
        // Starts initialization eagerly, so a later call usually finds status already OK; every
        // call still awaits ensureInitialized itself.
        scope.launch { ensureInitialized() }
    }

    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        // One id ties together the start metric, any failure metric and the queued work for this
        // call.
        val operationId = OperationIds.newId()
        metricRecorder.recordStart(operationId, CloudSaveReadType.getIds)
        scope.launch {
            val status = ensureInitialized()
            val profileGuid = userAgent?.currentProfileGuid
            // validate returns null when status is OK and a profile exists; only then does the run
            // branch hand the request to the queue.
            validate(status, profileGuid)?.let { error ->
                metricRecorder.recordFailure(
                    operationId,
                    CloudSaveReadType.getIds,
                    null,
                    null,
                    ZenvaDexErrorCode.fromCode(error.code),
                    message = null,
                )
                OperationIds.deliver { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                // The non-null assertion relies on validate having returned Error(-3) when
                // profileGuid is null.
                queue.listBlobs(operationId, profileGuid!!, callback)
            }
        }
    }

    override fun writePlayerBlob(blobId: String, container: BlobContainer, callback: Callback<WritePlayerBlobResult>) {
        val operationId = OperationIds.newId()
        // The write metric is recorded with the payload before any validation, so rejected writes
        // are also counted.
        metricRecorder.recordWrite(operationId, CloudSaveWriteType.saveSlot, blobId, null, container.blob)
        scope.launch {
            val status = ensureInitialized()
            // Status and profile errors take precedence; only after they pass is a null or empty
            // blob rejected. Example: status OK, a profile set and blob "" give Error(-1005).
            val profileGuid = userAgent?.currentProfileGuid
            (validate(status, profileGuid) ?: if (container.blob?.isNotEmpty() != true) Error(ZenvaDexErrorCode.BLOB_EMPTY.code) else null)?.let { error ->
                metricRecorder.recordWriteFailure(
                    operationId,
                    CloudSaveWriteType.saveSlot,
                    blobId,
                    null,
                    ZenvaDexErrorCode.fromCode(error.code),
                    message = null,
                )
                OperationIds.deliver { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                // The bytes go to the queue with their CRC32, which the server checks.
                val blobHash = OperationIds.hashOf(container.blob)
                queue.writeBlob(operationId, profileGuid!!, blobId, container.blob!!, blobHash, callback)
            }
        }
    }

    override fun readPlayerBlob(blobId: String, callback: Callback<ReadPlayerBlobResult>) {
        val operationId = OperationIds.newId()
        // The requested blob id is attached to the start metric so a later failure can be matched
        // to it.
        metricRecorder.recordStart(
            operationId,
            CloudSaveReadType.readId,
            readId = blobId
        )
        scope.launch {
            val status = ensureInitialized()
            val profileGuid = userAgent?.currentProfileGuid
            validate(status, profileGuid)?.let { error ->
                metricRecorder.recordFailure(
                    operationId,
                    CloudSaveReadType.readId,
                    blobId,
                    null,
                    ZenvaDexErrorCode.fromCode(error.code),
                    message = null,
                )
                OperationIds.deliver { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                queue.readBlob(operationId, profileGuid!!, blobId, callback)
            }
        }
    }

    override fun deletePlayerBlob(blobId: String, callback: Callback<DeletePlayerBlobResult>) {
        val operationId = OperationIds.newId()
        // Deletion is recorded as a write of type deleteSlot, not as a read.
        metricRecorder.recordWriteStart(
            operationId,
            CloudSaveWriteType.deleteSlot,
            blobId,
            null
        )
        scope.launch {
            val status = ensureInitialized()
            val profileGuid = userAgent?.currentProfileGuid
            validate(status, profileGuid)?.let { error ->
                metricRecorder.recordWriteFailure(
                    operationId,
                    CloudSaveWriteType.deleteSlot,
                    blobId,
                    null,
                    ZenvaDexErrorCode.fromCode(error.code),
                    message = null,
                )
                OperationIds.deliver { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                queue.deleteBlob(operationId, profileGuid!!, blobId, callback)
            }
        }
    }

    override fun resolveConflict(blobId: String, resolution: ConflictResolution, callback: Callback<Unit>) {
        val operationId = OperationIds.newId()
        // The chosen resolution is part of both the start and the failure metric.
        metricRecorder.recordResolveStart(operationId, resolution, blobId)
        scope.launch {
            val status = ensureInitialized()
            val profileGuid = userAgent?.currentProfileGuid
            validate(status, profileGuid)?.let { error ->
                metricRecorder.recordResolveFailure(
                    operationId,
                    resolution,
                    blobId,
                    null,
                    ZenvaDexErrorCode.fromCode(error.code),
                    message = null,
                )
                OperationIds.deliver { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                queue.resolveConflict(operationId, profileGuid!!, blobId, resolution, callback)
            }
        }
    }

    /**
     * Drops the local copies and the writes not yet sent (headless BLOB_STORE_CLEAR_CACHE).
     */
    fun clearCache() {
        queue.clear()
    }

    /**
     * The database is closed before the queue is stopped.
     */
    fun release() {
        database.close()
        queue.stop()
    }

    // Initializes the platform once; a failed attempt is retried on the next call.
    private suspend fun ensureInitialized(): StatusCode {
        // Fast path: once initialization has succeeded, the mutex is never taken again.
        if (status == StatusCode.OK) return status
        initMutex.withLock {
            // Rechecked inside the lock, so callers that queued on the mutex while another caller
            // initialized do not run initialize a second time.
            if (status != StatusCode.OK) {
                // initialize() only starts the platform (NOT_INITIALIZED while pending): its outcome is awaited.
                platform.initialize()
                with(platform.awaitInitialization()) {
                    if (isSuccess()) {
                        // The user agent is stored and the queue started only on success, and
                        // before status is assigned.
                        val newUserAgent = platform.getServiceProvider().getService(UserAgent::class.java)!!
                        userAgent = newUserAgent
                        queue.start(newUserAgent, database)
                        Log.debug("nf_BlobStoreClientImpl", "Netflix platform init success")
                    } else {
                        Log.error("nf_BlobStoreClientImpl", "Netflix platform init failed with ${this.getStatusCode()}")
                    }
                    // Assigned after both outcomes, so a failure leaves a non-OK code that callers
                    // turn into Error(-2).
                    status = this.getStatusCode()
                }
            }
        }
        return status
    }

    companion object {
        /**
         * Status is checked before the profile. Example: a non-OK status with a null profile
         * yields Error(-2) carrying the status string, not Error(-3).
         */
        private fun validate(status: StatusCode, profileGuid: String?): Error? = when {
            status != StatusCode.OK -> Error(ErrorCodes.Common.PLATFORM_NOT_INITIALIZED, status.toString())
            profileGuid == null -> Error(ErrorCodes.Common.PLAYER_NOT_SELECTED)
            else -> null
        }
    }
}
