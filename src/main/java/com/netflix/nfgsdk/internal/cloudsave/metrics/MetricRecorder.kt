/*
 * Records the start and the failures of blob store calls: each start is kept under its operation
 * id, and a failure is logged with its kind, blob id, error and the time since its start.
 */
package com.netflix.nfgsdk.internal.cloudsave.metrics

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexErrorCode
import java.util.concurrent.ConcurrentHashMap

/**
 * Keys every record by operation id. A failure is matched to its start only when both use the same
 * id.
 */
internal class MetricRecorder {
    /**
     * Start times in wall-clock milliseconds, per operation id. As a ConcurrentHashMap, it takes
     * records from several threads at once. An entry leaves only when fail removes it.
     */
    private val starts = ConcurrentHashMap<String, Long>()

    /**
     * With readId left at its default null, the log text prints "null", for example "getIds null".
     */
    fun recordStart(operationId: String, type: CloudSaveReadType, readId: String? = null) =
        start(operationId, "$type $readId")

    fun recordWriteStart(operationId: String, type: CloudSaveWriteType, blobId: String, snapshotId: String?) =
        start(operationId, "$type $blobId $snapshotId")

    /**
     * Logged like recordWriteStart, plus the blob's byte count, for example size=2048. A null blob
     * logs size=null.
     */
    fun recordWrite(operationId: String, type: CloudSaveWriteType, blobId: String, snapshotId: String?, blob: ByteArray?) =
        start(operationId, "$type $blobId $snapshotId size=${blob?.size}")

    fun recordResolveStart(operationId: String, resolution: ConflictResolution, blobId: String) =
        start(operationId, "resolveConflict $resolution $blobId")

    /**
     * Read and write failures build the same text shape. Only the type's name tells them apart in
     * the log.
     */
    fun recordFailure(operationId: String, type: CloudSaveReadType, blobId: String?, snapshotId: String?, error: ZenvaDexErrorCode, message: String?) =
        fail(operationId, "$type $blobId $snapshotId", error, message)

    fun recordWriteFailure(operationId: String, type: CloudSaveWriteType, blobId: String, snapshotId: String?, error: ZenvaDexErrorCode, message: String?) =
        fail(operationId, "$type $blobId $snapshotId", error, message)

    fun recordResolveFailure(operationId: String, resolution: ConflictResolution, blobId: String, snapshotId: String?, error: ZenvaDexErrorCode, message: String?) =
        fail(operationId, "resolveConflict $resolution $blobId $snapshotId", error, message)

    private fun start(operationId: String, what: String) {
        // A second start under the same id overwrites the first, so the elapsed time counts from
        // the latest start.
        starts[operationId] = System.currentTimeMillis()
        Log.d(TAG, "start $operationId: $what")
    }

    private fun fail(operationId: String, what: String, error: ZenvaDexErrorCode, message: String?) {
        // remove takes the start out, so each start is counted once. A start at 1000 ms and a
        // failure at 1250 ms log "after 250ms". With no recorded start, elapsed is null and the
        // log reads "after nullms".
        val elapsed = starts.remove(operationId)?.let { System.currentTimeMillis() - it }
        // The error is logged by name and numeric code, followed by the message, which may be
        // null.
        Log.e(TAG, "failure $operationId: $what ${error.name}(${error.code}) $message after ${elapsed}ms")
    }

    private companion object {
        const val TAG = "nf_cloudsave_metrics"
    }
}
