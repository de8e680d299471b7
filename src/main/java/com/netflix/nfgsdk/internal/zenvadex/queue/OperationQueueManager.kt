/*
 * Serialises cloud-save requests per agent and slot, so that each slot runs one operation at a
 * time in arrival order. save, read, delete and resolveConflict each launch a coroutine. That
 * coroutine records a RequestEntry in RequestStore and the caller's callback in CallbackStore
 * under the same request id, then calls process for that slot. process locks the slot, takes the
 * oldest entry and its callback out of both stores, and dispatches on the stored type to
 * BlobOperations. initialize must run before any of this, since dispatch reads storageSet. getIds
 * does not go through the queue.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.core.SdkConfig
import com.netflix.games.internal.TimeProvider
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.SlotStore
import com.netflix.nfgsdk.internal.zenvadex.operations.BlobOperations
import com.netflix.nfgsdk.internal.zenvadex.operations.SlotFactory
import com.netflix.nfgsdk.internal.zenvadex.queue.db.CallbackStore
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestStore
import com.netflix.nfgsdk.internal.zenvadex.remote.ZenvaDexApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * Serves as its own CoroutineScope over the given context, so every launch in enqueueAndProceed
 * runs there; it also passes itself to QueueProcessor.
 */
class OperationQueueManager(
    storage: ZenvaDexApi,
    context: Context,
    games: SdkConfig,
    override val coroutineContext: CoroutineContext
): OperationQueue, CoroutineScope {
    /**
     * initialize later hands this the agent and slot store.
     */
    private val operations = BlobOperations(storage, context, coroutineContext, games)
    private val requestDb = RequestStore(context)
    private val callbackDb = CallbackStore()
    /**
     * Guards only the paired insert into the two stores; per-slot execution is guarded separately
     * by locks.
     */
    private val lock = Mutex()
    // One lock per (agent, slot) pair so operations on the same slot run one at a time.
    private val locks = mutableMapOf<Pair<String, String>, Mutex>()
    /**
     * Both lateinit fields throw if read before initialize has set them.
     */
    lateinit var userAgent: UserAgent
    lateinit var storageSet: SlotStore
    private val processor = QueueProcessor(this, coroutineContext)


    /**
     * The fields are assigned before operations.initialize and processor.start, so anything those
     * start already sees them.
     */
    fun initialize(agent: UserAgent, store: SlotStore) {
        userAgent = agent
        storageSet = store
        operations.initialize(agent, store)
        processor.start(agent, requestDb, callbackDb)
    }

    private fun enqueueAndProceed(
        agent: String,
        slotId: String,
        operationType: OperationType,
        metadata: String?,
        callback: Any,
        id: String,
    ) {
        // Returns to the caller at once; the result arrives only through the callback.
        launch {
            Log.d(TAG, "enqueueAndProceed $slotId $operationType, $id")
            // Enqueuing before processing means the peek in process finds at least one entry. Each
            // call dispatches only the head entry, so n enqueues for a slot trigger n process
            // calls and run in FIFO order.
            enqueue(agent, slotId, operationType, metadata, callback, id)
            process(agent, slotId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun process(agent: String, slotId: String) {
        // For example, ("a", "s1") and ("a", "s2") get different mutexes, so two slots of one
        // agent can run in parallel.
        val lockKey = agent to slotId
        val agentLock = locks.getOrPut(lockKey) {
            Mutex()
        }
        // The slot stays locked through the dispatch call; the finally block releases it even when
        // a branch throws.
        agentLock.lock()
        try {
            // peek leaves the entry in place. A null result means an earlier process call already
            // took it; the return still unlocks through finally.
            val request = requestDb.peek(agent, slotId) ?: run {
                Log.d(TAG, "no entry to dequeue. $agent $slotId")
                return
            }
            val requestId = request.requestId
            val type = request.type
            Log.d(TAG, "got lock $agent $slotId, $requestId, $type, reqDb.size: ${requestDb.size()}, callback.size: ${callbackDb.size()}")
            val callback = callbackDb.get(requestId)
            // In debug builds a missing callback is reported together with the queue state.
            if (callback == null && Log.isDebugEnabled()) {
                throw IllegalStateException("entry present but callback is null $requestId, $request, ${requestDb.size()}keys: ${callbackDb.keys()}")
            }

            val metadata = request.metadata

            // The slot is rebuilt from the persisted fields, including the enqueue timestamp and
            // metadata.
            val slot = SlotFactory.create(agent, slotId, requestId, request.timestamp, metadata)

            Log.d(TAG, "processing $agent, $slotId, $requestId, callback.size: ${callbackDb.size()}")
            // Both removals happen before dispatch, so the peek in the SAVE branch sees the
            // following entry rather than this one.
            requestDb.remove(agent, slotId, requestId)
            callbackDb.remove(requestId)
            when (type) {
                OperationType.SAVE.ordinal -> {
                    // Whether the next queued entry for this slot is also a save.
                    val nextRequest = requestDb.peek(agent, slotId)
                    // With SAVE, SAVE queued, the first dispatch gets true; with SAVE, READ it
                    // gets false.
                    val hasPendingSave = nextRequest != null && nextRequest.type == OperationType.SAVE.ordinal
                    operations.save(slot, hasPendingSave, storageSet, (callback as Callback<WritePlayerBlobResult>))
                }
                // A slot without a blob name falls back to SlotFactory.defaultBlobName().
                OperationType.READ.ordinal -> operations.read(agent, slotId, slot.blobName ?: SlotFactory.defaultBlobName(), storageSet, (callback as Callback<ReadPlayerBlobResult>))
                OperationType.DELETE.ordinal -> operations.delete(slot, storageSet, (callback as Callback<DeletePlayerBlobResult>))
                OperationType.RESOLVE_CONFLICT_LOCAL.ordinal -> operations.resolveConflict(slot.blobName ?: SlotFactory.defaultBlobName(), agent, slotId, ConflictResolution.KEEP_LOCAL, storageSet, (callback as Callback<Unit>))
                OperationType.RESOLVE_CONFLICT_REMOTE.ordinal -> operations.resolveConflict(slot.blobName ?: SlotFactory.defaultBlobName(), agent, slotId, ConflictResolution.KEEP_REMOTE, storageSet, (callback as Callback<Unit>))
                OperationType.GET_IDS.ordinal -> throw IllegalStateException("GetIds should not be in the queue $agent, $slotId")
            }
        } finally {
            agentLock.unlock()
        }
    }



    fun save(
        id: String,
        agent: String,
        slotId: String,
        metadata: String,
        callback: Callback<WritePlayerBlobResult>
    ) {
        enqueueAndProceed(agent, slotId, OperationType.SAVE, metadata, callback, id)
    }

    fun read(
        id: String,
        agent: String,
        slotId: String,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        enqueueAndProceed(agent, slotId, OperationType.READ, null, callback, id)
    }

    fun delete(
        id: String,
        agent: String,
        slotId: String,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        enqueueAndProceed(agent, slotId, OperationType.DELETE, null, callback, id)
    }

    fun resolveConflict(
        id: String,
        agent: String,
        slotId: String,
        conflictResolution: ConflictResolution,
        callback: Callback<Unit>,
    ) {
        enqueueAndProceed(
            agent,
            slotId,
            if (conflictResolution == ConflictResolution.KEEP_REMOTE) OperationType.RESOLVE_CONFLICT_REMOTE else OperationType.RESOLVE_CONFLICT_LOCAL,
            null,
            callback,
            id,
        )
    }

    fun getIds(
        id: String,
        agent: String,
        callback: Callback<List<String>>,
    ) {
        // Runs directly, without the queue or a slot lock, and relies on initialize having set
        // storageSet.
        operations.getIds(agent, id, storageSet, callback)
    }

    /**
     * Pending entries and their stored callbacks are dropped together, so a later process call for
     * those slots finds nothing to dequeue.
     */
    fun clear() {
        requestDb.clear()
        callbackDb.clear()
    }

    private suspend fun enqueue(
        agent: String,
        slotId: String,
        operationType: OperationType,
        metadata: String?,
        callback: Any,
        id: String,
    ) {
        // Holding one lock across both writes keeps an entry and its callback stored as a pair for
        // process to look up by request id.
        lock.withLock {
            val newRequest = RequestEntry(
                agent = agent,
                slotId = slotId,
                metadata = metadata,
                timestamp = TimeProvider.clock.now(),
                requestId = id,
                type = operationType.ordinal,
            )
            requestDb.insert(newRequest)
            callbackDb.put(newRequest.requestId, callback)

            Log.d(TAG, "queuing operation $agent, $slotId, $operationType, ${newRequest.requestId},${newRequest.timestamp}, reqDb.size: ${requestDb.size()} callback.size: ${callbackDb.size()}}")
        }
    }

    companion object {
        private const val TAG = "nf_zenvadex_operationQueueManager"
    }
}
