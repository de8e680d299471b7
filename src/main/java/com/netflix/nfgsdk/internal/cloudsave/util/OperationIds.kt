/*
 * Ids and helpers shared by the blob store calls: a fresh id per call, the CRC32 of a blob (sent
 * with a save so the server can check the bytes) and delivery of a result on the main thread.
 */
package com.netflix.nfgsdk.internal.cloudsave.util

import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.zip.CRC32

internal object OperationIds {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun newId(): String = UUID.randomUUID().toString()

    /** Null for a null blob. */
    fun hashOf(blob: ByteArray?): String? = blob?.let { CRC32().apply { update(it) }.value.toString(16) }

    /** Runs the callback on the main thread, whichever thread the operation ended on. */
    fun deliver(block: () -> Unit) {
        mainHandler.post(block)
    }
}
