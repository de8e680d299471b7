/*
 * Gathers stateless helpers for the slot sync code in a companion object. They convert between
 * server responses, database Slot rows and the public SlotInfo types, Base64-encode and checksum
 * slot data, and map exceptions and profile changes to a ZenvaDexStatus. Lookups and clean-up go
 * through a SlotDao passed in by the caller. The two suspend functions must run in a coroutine.
 */
package com.netflix.nfgsdk.internal.zenvadex.helper

import android.content.Context
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.android.api.zenvadex.ConflictResolution
import com.netflix.android.api.zenvadex.ExtendedSlotInfo
import com.netflix.android.api.zenvadex.SlotInfo
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.DebugConfig
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexException
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.db.SlotDao
import com.netflix.nfgsdk.internal.zenvadex.db.SlotState
import com.netflix.nfgsdk.internal.zenvadex.db.SlotTuple
import com.netflix.nfgsdk.internal.zenvadex.remote.SlotResponse
import net.sqlcipher.database.SQLiteFullException
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32
import kotlin.math.min

class ZenvaDexHelper {

  companion object {

    // Debug switch: when true, every caller treats the device as offline.
    private val forceNetworkError = false

    /**
     * Prints the trace only in debug builds, then reports an error event carrying the status name,
     * its numeric value and a wrapped stack trace; a null message falls back to the status name.
     */
    fun logException(message: String?, status: ZenvaDexStatus, exception: Throwable) {
      Log.error("nf_zenvadex_exception", "$exception")

      if (DebugConfig.isDebug) {
        exception.printStackTrace()
      }
      Logger.logEvent(
        ErrorOccurred(
          ErrorType.zenvaDex, ErrorDetails(
            "${status.name}",
            "${status.value}",
            null,
            Log.getStackTraceString(ZenvaDexException(message ?: "${status.name}", exception)),
            null
          )
        )
      )
    }

    fun statusFor(exception: Throwable): ZenvaDexStatus {
      // Anything not matched below counts as a network error, so an IOException yields
      // ERROR_NETWORK.
      var status = ZenvaDexStatus.ERROR_NETWORK

      if (exception is SQLiteFullException) {
        status = ZenvaDexStatus.ERROR_IO
      } else if (exception is NumberFormatException || exception is CompletionException) {
        status = ZenvaDexStatus.ERROR_INTERNAL
      }
      return status
    }

    /**
     * The converted row is stored as REMOTE and keeps the response's data, hash, extra and request
     * id.
     */
    fun toSlot(callerGuid: String, response: SlotResponse) = Slot(
      callerGuid,
      response.data,
      response.hash,
      SlotState.REMOTE.ordinal,
      response.extra,
      null,
      response.requestId
    )

    val requestId: String
      get() = UUID.randomUUID().toString()

    fun isNetworkStatus(response: ZenvaDexStatus) = response == ZenvaDexStatus.ERROR_NETWORK

    fun isOffline(context: Context) = forceNetworkError || !ConnectivityUtils.isNetworkAvailable(context)

    /**
     * Remote goes first and local second; both must be present, or the non-null assertions throw.
     */
    fun toConflictResolution(slotTuple: SlotTuple) =
      ConflictResolution(
        ExtendedSlotInfo(slotTuple.remote!!.slotId, slotTuple.remote!!.data),
        ExtendedSlotInfo(slotTuple.local?.slotId, slotTuple.local!!.data)
      )

    fun decodeBase64(dataEncoded: String?): ByteArray? =
      (if (dataEncoded != null) Base64.getDecoder().decode(dataEncoded) else null)

    fun logSlotTuple(tag: String, status: ZenvaDexStatus, slotTuple: SlotTuple) {
      // Only the first ten characters are logged, so "abc" appears whole, and a null slot or null
      // data prints as null.
      val local = slotTuple.local?.let { it.data?.substring(0, min(it.data!!.length, 10)) }
      val remote = slotTuple.remote?.let { it.data?.substring(0, min(it.data!!.length, 10)) }

      Log.debug(tag, "slotTuple(local)  status: ${status.name}, data: $local")
      Log.debug(tag, "slotTuple(remote) status: ${status.name}, data: $remote")
    }

    fun resolveStatus(
      status: ZenvaDexStatus,
      guid: String?,
      callerGuid: String,
      profileGuid: String?
    ) =
      when {
        // Checked first, so a null profileGuid counts as a profile switch before guid is looked
        // at.
        callerGuid != profileGuid -> ZenvaDexStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        guid == null -> ZenvaDexStatus.ERROR_UNKNOWN
        else -> status
      }

    // A pending conflict copy takes precedence over the plain local slot.
    suspend fun findSlotTuple(callerGuid: String, slotId: String, dao: SlotDao) =
      SlotTuple(
        dao.findSlot(callerGuid, slotId, SlotState.CONFLICT.ordinal) ?: dao.findSlot(
          callerGuid,
          slotId,
          SlotState.LOCAL.ordinal
        ),
        dao.findSlot(callerGuid, slotId, SlotState.REMOTE.ordinal)
      )

    /**
     * Checksums the bytes of the Base64 text itself and returns the unsigned 32-bit value as a
     * decimal string.
     */
    fun crc32Of(base64Input: String) = with(CRC32()) {
      update(base64Input.toByteArray())
      value.toString()
    }

    fun encodeSlotInfo(slotInfo: SlotInfo): String? {
      // An ExtendedSlotInfo already holds encoded text, so that text is returned instead of
      // encoding its bytes again.
      return if (slotInfo is ExtendedSlotInfo) slotInfo.base64String else encodeBase64(slotInfo.dataBytes)
    }

    fun encodeBase64(dataBytes: ByteArray?): String? = dataBytes?.let {
      Base64.getEncoder().encodeToString(it)
    }

    fun copyAsConflict(callerGuid: String, localSlot: Slot) =
      Slot(
        callerGuid,
        localSlot.data,
        localSlot.hash,
        SlotState.CONFLICT.ordinal,
        null,
        null,
        null
      )

    suspend fun clearGuid(profileGuid: String?, dao: SlotDao) {
      // Rows are marked deleted only for a non-null guid, but purge runs for null too.
      profileGuid?.let { dao.markDeleted(it) }
      dao.purge(profileGuid)
    }

    /**
     * Data and hash stay null, so the response carries only the status, ids and extra.
     */
    fun createResponse(slotId: String, requestUuid: String, status: ZenvaDexStatus, requestId: String?, extra: String?) =
      SlotResponse(status, slotId, null, null, extra, requestUuid, requestId)

  }
}
