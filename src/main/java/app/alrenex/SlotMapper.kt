/*
 * Stateless helpers for save slots: they map exceptions to ErrorResult values and report them, and
 * they build Slot rows and SlotResponse objects. fetchSlotTuple loads a local and remote slot pair
 * as MoreEntries, which toConflict then turns into a Conflict, so both slots must exist by then.
 * Slot rows carry a numeric state: 2 marks the local copy, 0 the remote one, and createSlot writes
 * 3. Timestamps are kept as ISO-8601 strings, with the estimated server time filling in any that
 * are missing.
 */
package app.alrenex

import android.content.Context
import app.zenvadex.ZenvaDexRepository
import app.zenvadex.DatabaseConstants
import app.zenvadex.MoreEntries
import app.zenvadex3.SlotResponse
import callbacks.ErrorResult
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DateTimeUtils
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.ServerClock
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexException
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32
import net.sqlcipher.database.SQLiteFullException

object SlotMapper {

    /**
     * Only three exception types are told apart, and every other throwable is reported as a
     * network error, so an IllegalStateException, for example, yields ERROR_NETWORK.
     */
    fun toErrorStatus(exception: Throwable): ErrorResult {
        val status = when(exception) {
            is SQLiteFullException -> ErrorResult.ERROR_IO

            is NumberFormatException,
            is CompletionException -> ErrorResult.ERROR_INTERNAL
            else -> ErrorResult.ERROR_NETWORK
        }

        return status
    }
    /**
     * Writes to the local log and standard error, then sends an analytics event whose details hold
     * the status name, its numeric code and the stack trace of a wrapping ZenvaDexException, whose
     * message falls back to the status name when the message is null.
     */
    fun logZenvaDexError(message: String?, status: ErrorResult, accountId: String?, exception: Throwable) {
        Log.error("nf_zenvadex_exception", "$exception")
        exception.printStackTrace()
        Logger.logEvent(
                ErrorOccurred(
                        null,
                        ErrorType.zenvaDex,
                        ErrorDetails(
                                status.name,
                                status.code.toString(),
                                null,
                                Log.getStackTraceString(ZenvaDexException(message ?: status.name, exception)),
                                null
                        ),
                        accountId
                )
        )
    }
    fun logSlotTuple(
        tag: String,
        profileGuid: String,
        reqSlotId: String,
        slotType: String?,
        status: ErrorResult,
        slotTuple: MoreEntries) {
        // Only the first 10 characters of each slot's data are logged, and a missing slot logs as
        // null.
        val data = slotTuple.localSlot?.data?.take(10)
        Log.debug(tag, "slotTuple(local)  $profileGuid, $reqSlotId, $slotType, ${status.name}, data: $data")
        val data2 = slotTuple.remoteSlot?.data?.take(10)
        Log.debug(tag, "slotTuple(remote) $profileGuid, $reqSlotId, $slotType, status: ${status.name}, data: $data2")
    }
    /**
     * Both slots must be present, or the not-null assertion throws NullPointerException; the
     * remote blob goes first and the local one second.
     */
    fun toConflict(slotTuple: MoreEntries): Conflict {
        return Conflict(
                Base64BlobContainer(slotTuple.remoteSlot!!.timestamp, slotTuple.remoteSlot.data),
                Base64BlobContainer(slotTuple.localSlot?.timestamp, slotTuple.localSlot!!.data),
        )
    }

    fun isNetworkError(response: ErrorResult): Boolean {
        return response == ErrorResult.ERROR_NETWORK
    }

    /**
     * CRC32 over the UTF-8 bytes, returned as the unsigned 32-bit value in decimal, so the string
     * has at most 10 digits.
     */
    fun checksum(base64Input: String): String {
        val crc32 = CRC32()
        crc32.update(base64Input.toByteArray())
        return crc32.value.toString()
    }

    suspend fun fetchSlotTuple(profileGuid: String, slotId: String, repo: ZenvaDexRepository): MoreEntries {
        // state 2 holds the local slot, state 0 the remote one
        var localSlot = repo.getSlotByState(profileGuid, slotId, 2)
        // With no state-2 row, the lookup falls back to the first row found across the default
        // state order; only this local slot gets its timestamp normalized.
        if (localSlot == null) {
            localSlot = repo.getSlotsByStates(profileGuid, slotId, DatabaseConstants.getDefaultOrder())
        }
        val remoteSlot = repo.getSlotByState(profileGuid, slotId, 0)
        return MoreEntries(localSlot?.let { normalizeSlot(it) }, remoteSlot)
    }

    /**
     * Both a null error and a null code give "0".
     */
    fun errorCodeString(status: Error?): String {
        return status?.code?.toString() ?: "0"
    }
    private fun normalizeSlot(slot: Slot): Slot {
        return slot.copy(timestamp = normalizeTimestamp(slot.timestamp))
    }

    /**
     * A null timestamp becomes the current server time, and a parseable ISO instant is kept
     * unchanged. A digit string such as "1000" is read as 1000 ms after the epoch and reformatted,
     * and anything else is replaced by the current server time.
     */
    private fun normalizeTimestamp(timestamp: String?): String {
        if (timestamp == null) {
            return  DateTimeUtils.convertMillisToIso8601(ServerClock.getEstimatedServerTime())
        }

        var normalizedTimestampStr = timestamp
        try {
            // Parsing only checks the format, and the parsed value is discarded.
            Instant.parse(timestamp)
        } catch (e: DateTimeParseException) {
            // older slots may store the timestamp as epoch millis
            val timestampLong = timestamp.toLongOrNull()
            normalizedTimestampStr =
                    if (timestampLong != null) {
                        DateTimeUtils.convertMillisToIso8601(timestampLong)
                    } else {
                        DateTimeUtils.convertMillisToIso8601(ServerClock.getEstimatedServerTime())
                    }
        }
        return normalizedTimestampStr
    }

    /**
     * Rebuilds the slot under the caller's profile as state 2, clears the fifth and sixth fields
     * and fills a missing timestamp with server time.
     */
    fun copySlotForCaller(callerGuid: String, localSlot: Slot): Slot {
        return Slot(
            callerGuid,
            localSlot.slotId,
            localSlot.data,
            2,
            null,
            null,
            localSlot.timestamp ?: DateTimeUtils.convertMillisToIso8601(ServerClock.getEstimatedServerTime())
        )
    }

    fun createSlot(
        profileGuid: String,
        slotId: String,
        reqUuid: String,
        timestampMillis: Long? = null,
        slotType: String? = null,
        data: String? = null
    ): Slot {
        // A given millisecond value takes priority, and only its absence falls back to the
        // estimated server time.
        val ts = timestampMillis?.let { DateTimeUtils.convertMillisToIso8601(it) }
            ?: DateTimeUtils.convertMillisToIso8601(ServerClock.getEstimatedServerTime())

        return Slot(
            profileGuid,
            slotId,
            data,
            3,
                null,
                reqUuid,
                ts
        )
    }

    fun createResponse(
        slotId: String,
        requestUuid: String,
        status: ErrorResult,
        slotType: String?,
        data: String?
    ): SlotResponse {
        return SlotResponse(
            status,
            slotId,
            null,
            null,
            data,
            requestUuid,
            slotType
        )
    }

    fun responseToSlot(
        callerGuid: String,
        response: SlotResponse
    ): Slot {
        // Stored as state 0, keeping the response's token in the fifth field.
        return Slot(
            callerGuid,
            response.slotId,
            response.data,
            0,
            response.token,
            null,
            response.timestamp ?: DateTimeUtils.convertMillisToIso8601(ServerClock.getEstimatedServerTime()))
    }

    fun decodeBase64(base64String: String?): ByteArray? {
        if (base64String == null) return null
        // java.util.Base64 throws IllegalArgumentException on malformed input, while null passes
        // through as null.
        return Base64.getDecoder().decode(base64String)
    }

    fun encodeBase64(bytes: ByteArray?): String? {
        if (bytes == null) return null
        return Base64.getEncoder().encodeToString(bytes)
    }

    fun generateRequestId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * A profile mismatch takes priority over missing data: caller "a", from "b" and null data give
     * ERROR_INTERRUPTED_BY_PROFILE_SWITCH, and a null from with any caller counts as a mismatch.
     */
    fun resolveStatus(status: ErrorResult, data: String?, callerGuid: String, from: String?): ErrorResult {
        if (callerGuid != from) {
            return ErrorResult.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        }
        if (data == null) return ErrorResult.ERROR_UNKNOWN
        return status
    }

    fun isOffline(context: Context): Boolean {
        return !NetworkUtils.isNetworkAvailable(context)
    }

    fun errorToString(error: Error?): String {
        // A null error reads as "OK".
        return error?.let { ErrorCodes.getErrorString(it.code) } ?: "OK"
    }

    suspend fun syncSlot(profileGuid: String?, repository: ZenvaDexRepository) {
        // Per-slot logging needs a profile, but summarizeSlots runs even when the profile is null.
        if (profileGuid != null) {
            repository.logSlots(profileGuid)
        }
        repository.summarizeSlots(profileGuid)
    }
}
