/*
 * Turns cloud-save activity into analytics events and sends each one through Logger.logEvent from
 * one shared ZenvaDexEventLogger. Reads and writes each log a request event with status sent and a
 * response event with status received. Resolve calls are logged as writes, with the write type
 * picked from the resolution. Payload size is reported both as a string length and as a byte
 * count, converted with SaveDataCodec.
 */
package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.android.api.zenvadex.ZenvaDexResolution
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexWriteRequest
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeZenvaDexDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.cl.model.game.mobile.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexException
import com.netflix.nfgsdk.internal.cloudsave.codec.SaveDataCodec
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

object ZenvaDexLog {
    /**
     * This is the only instance the shown code creates, since the constructor is internal.
     */
    val instance: ZenvaDexEventLogger = ZenvaDexEventLogger()

    class ZenvaDexEventLogger internal constructor() : ZenvaDexEventSink {
        override fun logClReadRequest(
            readType: CloudSaveReadType,
            saveId: String?,
            requestId: String?,
            data: ByteArray?
        ) {
            // Both size fields come from data: the string length by encoding it with
            // bytesToString, and the byte count directly. The response code is null because
            // nothing has come back yet.
            Logger.logEvent(ZenvaDexReadRequest(requestId, SaveDataCodec.Companion.bytesToString(data)?.length?.toDouble(), data?.size?.toDouble(), CloudSaveRequestStatus.sent, readType, saveId, null))
        }

        override fun logClReadResponse(
            readType: CloudSaveReadType,
            saveId: String?,
            requestId: String?,
            respCodeName: String,
            payload: String?
        ) {
            // This mirrors the request: the response arrives as a string, so the byte count comes
            // from decoding it with stringToBytes. A null payload leaves the string length null.
            Logger.logEvent(ZenvaDexReadRequest(requestId, payload?.length?.toDouble(), SaveDataCodec.Companion.stringToBytes(payload)?.size?.toDouble(), CloudSaveRequestStatus.received, readType, saveId, respCodeName))
        }

        override fun logClWriteRequest(
            writeType: CloudSaveWriteType,
            saveId: String?,
            requestId: String?,
            data: ByteArray?
        ) {
            val payload = SaveDataCodec.Companion.bytesToString(data)
            Logger.logEvent(ZenvaDexWriteRequest(requestId, payload?.length?.toDouble(), data?.size?.toDouble(), CloudSaveRequestStatus.sent, writeType, saveId, null))
        }

        override fun logClWriteResponse(
            writeType: CloudSaveWriteType,
            saveId: String?,
            requestId: String?,
            respCodeName: String,
            payload: String?
        ) {
            Logger.logEvent(ZenvaDexWriteRequest(requestId, payload?.length?.toDouble(), SaveDataCodec.Companion.stringToBytes(payload)?.size?.toDouble(), CloudSaveRequestStatus.received, writeType, saveId, respCodeName))
        }

        override fun logClResolveRequest(
            resolution: ZenvaDexResolution,
            slotId: String?,
            requestId: String?
        ) {
            // KEEP_REMOTE maps to resolveSlotRemote and every other resolution maps to
            // resolveSlotLocal. The event goes through logClWriteRequest with no data, so its byte
            // count is null.
            val writeType = if (resolution == ZenvaDexResolution.KEEP_REMOTE) {
                CloudSaveWriteType.resolveSlotRemote
            } else {
                CloudSaveWriteType.resolveSlotLocal
            }
            logClWriteRequest(writeType, slotId, requestId)
        }

        override fun logClResolveResponse(
            resolution: ZenvaDexResolution,
            saveId: String?,
            requestId: String?,
            respCodeName: String,
            payload: String?
        ) {
            // This uses the same mapping as logClResolveRequest; keep the two in step so a request
            // and its response carry the same write type.
            val writeType = if (resolution == ZenvaDexResolution.KEEP_REMOTE) {
                CloudSaveWriteType.resolveSlotRemote
            } else {
                CloudSaveWriteType.resolveSlotLocal
            }
            logClWriteResponse(writeType, saveId, requestId, respCodeName, payload)
        }

        override fun logZenvaDexSummary(records: List<Slot>) {
            val zenvaDexRecords = records.map {
                // One record is made per slot, in list order, and the state ordinal is translated
                // by slotStatusOf. An empty list still sends a summary with an empty array.
                CloudSaveDbRecord(it.id, it.payload?.length?.toDouble(), slotStatusOf(it.state), it.version, it.serverStatus, it.serverErrorReason)
            }
            Logger.logEvent(SummarizeZenvaDexDB(zenvaDexRecords.toTypedArray()))
        }

        // Maps a stored slot state ordinal to its analytics status; unknown values count as local.
        private fun slotStatusOf(state: Int): SlotStatus =
                when (state) {
                    // The match is on ordinals, so reordering SlotState entries changes which
                    // stored integers map to which status.
                    com.netflix.nfgsdk.internal.cloudsave.db.SlotState.LOCAL.ordinal -> SlotStatus.local
                    com.netflix.nfgsdk.internal.cloudsave.db.SlotState.REMOTE.ordinal -> SlotStatus.remote
                    com.netflix.nfgsdk.internal.cloudsave.db.SlotState.CONFLICT.ordinal -> SlotStatus.conflict
                    else -> SlotStatus.local
                }

        override fun logError(zenvaDexStatus: ZenvaDexStatus, cause: Throwable) {
            val zenvaDex = ErrorType.zenvaDex
            val code = zenvaDexStatus.name
            val errorCode = zenvaDexStatus.value.toString()
            // The status name stands in when the cause has no message, so a cause with a null
            // message yields an exception message equal to the status name.
            val logDetails = Log.getStackTraceString(ZenvaDexException(cause.message
                    ?: zenvaDexStatus.name, cause))
            // The status name fills the code field, and its numeric value, as text, fills the
            // error-code field.
            val errorDetails = ErrorDetails(code, errorCode, null, logDetails, null)
            Logger.logEvent(ErrorOccurred(zenvaDex, errorDetails))
        }
    }
}
