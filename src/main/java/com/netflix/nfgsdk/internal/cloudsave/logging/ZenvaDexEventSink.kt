/*
 * Declares the hooks that cloud-save code calls to record each read, write and slot-resolution
 * request and its response, plus a summary of stored slots and an error event. Requests carry raw
 * save bytes, while responses carry a payload string and a response code name.
 */
package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.android.api.zenvadex.ZenvaDexResolution
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

interface ZenvaDexEventSink {
    fun logClReadRequest(readType: CloudSaveReadType, saveId: String? = null, requestId: String? = null, data: ByteArray? = null)
    fun logClReadResponse(readType: CloudSaveReadType, saveId: String? = null, requestId: String? = null, respCodeName: String, payload: String? = null)
    /**
     * Unlike the read and resolve hooks, requestId has no default here, so every caller must pass
     * it explicitly, even as null.
     */
    fun logClWriteRequest(writeType: CloudSaveWriteType, saveId: String? = null, requestId: String?, data: ByteArray? = null)
    fun logClWriteResponse(writeType: CloudSaveWriteType, saveId: String? = null, requestId: String?, respCodeName: String, payload: String? = null)
    fun logClResolveRequest(resolution: ZenvaDexResolution, slotId: String? = null, requestId: String? = null)
    fun logClResolveResponse(resolution: ZenvaDexResolution, slotId: String? = null, requestId: String? = null, respCodeName: String, payload: String? = null)
    fun logZenvaDexSummary(records: List<Slot>)
    fun logError(zenvaDexStatus: ZenvaDexStatus, cause: Throwable)
}
