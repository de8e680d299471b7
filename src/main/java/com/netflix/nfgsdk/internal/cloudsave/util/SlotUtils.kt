/*
 * Shared helpers for cloud-save slots: they map failures to ZenvaDexStatus values, normalize
 * timestamps, hash and Base64-encode data, and build Slot, CloudSaveResult and Conflict objects.
 * The suspend helpers read and write only through the SlotDao the caller passes in, so the helpers
 * keep no state of their own. fetchPair and resolveSlot both check the CONFLICT state first, so an
 * unresolved conflict takes priority over local and remote copies. Slot state is stored as a
 * SlotState ordinal, so the order of that enum decides the stored numbers.
 */
package com.netflix.nfgsdk.internal.cloudsave.util

import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Timestamps
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.util.TimeUtils
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.model.CloudSaveResult
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class SlotUtils {
    companion object {
        /**
         * Run a block on the Main dispatcher that will not be cancelled even if invoked from a cancelled scope.
         */
        suspend fun withMainNonCancellable(block: suspend () -> Unit) =
            withContext(NonCancellable) {
                // The outer NonCancellable context keeps the dispatch to Main and the block itself
                // running even when the caller's job is already cancelled.
                withContext(Dispatchers.Main) {
                    block()
                }
            }

        /**
         * Database failures map to DISK_ACCESS and Apollo failures to NETWORK. Any other
         * throwable, including plain IO or state errors, maps to INTERNAL.
         */
        fun errorMetric(error: Throwable): ZenvaDexStatus {
            return when (error) {
                is SQLiteFullException, is SQLiteException, is DatabaseException -> ZenvaDexStatus.DISK_ACCESS
                is ApolloNetworkException, is ApolloException -> ZenvaDexStatus.NETWORK
                else -> ZenvaDexStatus.INTERNAL
            }
        }

        /**
         * Groups the two statuses that callers treat alike, as opposed to disk or validation
         * outcomes.
         */
        fun isNetworkOrInternal(status: ZenvaDexStatus): Boolean =
            status == ZenvaDexStatus.NETWORK || status == ZenvaDexStatus.INTERNAL

        /**
         * Returns the value unchanged when it is already ISO-8601. A string of epoch milliseconds
         * is reformatted, and null or unparseable text becomes the default timestamp. For example,
         * "12345" is passed to formatTimestamp(12345), while "abc" falls back to the default.
         */
        private fun normalizeTimestamp(value: String?): String {
            if (value == null) {
                return Timestamps.defaultTimestamp()
            }
            return try {
                Instant.parse(value) // already ISO 8601
                value
            } catch (e: DateTimeParseException) {
                // A value that is neither ISO-8601 nor a whole number of milliseconds reaches the
                // default branch.
                val millis = value.toLongOrNull()
                (if (millis != null) TimeUtils.formatTimestamp(millis) else Timestamps.defaultTimestamp())!!
            }
        }

        private fun Slot.normalizeMetric(): Slot {
            return this.copy(timestamp = normalizeTimestamp(this.timestamp))
        }
        /**
         * The CRC32 of the UTF-8 bytes, written as a decimal string. The value is an unsigned
         * 32-bit number held in a Long, so the result has at most ten digits and no sign.
         */
        fun String.toHash() = this.toByteArray(Charsets.UTF_8).let { bytes ->
            val crc = CRC32()
            crc.update(bytes)
            crc.value.toString()
        }
        /**
         * A null array encodes to an empty string rather than null.
         */
        fun ByteArray?.encodeBase64(): String {
            return this
                ?.let { Base64.getEncoder().encodeToString(it) }
                ?: ""
        }
        /**
         * Null stays null, and text that is not valid Base64 makes the java.util decoder throw
         * IllegalArgumentException.
         */
        fun String?.decodeBase64(): ByteArray? {
            return this?.let { Base64.getDecoder().decode(it) }
        }

        fun newUuid(): String = UUID.randomUUID().toString()

        fun slotFromDiff(userId: String, diff: CloudSaveResult) =
            Slot(
                userId,
                diff.blobName,
                diff.data,
                SlotState.REMOTE.ordinal,
                diff.hash,
                null,
                // Fall back to the default timestamp when the result has none
                diff.timestamp ?: Timestamps.defaultTimestamp()
            )

        fun conflictSlot(userId: String, slot: Slot) =
            Slot(
                userId,
                slot.blobName,
                slot.data,
                SlotState.CONFLICT.ordinal,
                slot.hash,
                null,
                slot.timestamp
                    // Fall back to the default timestamp when the slot has none
                    ?: Timestamps.defaultTimestamp()
            )

        /**
         * A non-null user is inserted before being made active. setActiveUser is still called when
         * userId is null.
         */
        @Throws(DatabaseException::class)
        suspend fun pushSlot(userId: String?, dao: SlotDao) {
            userId?.let { dao.insertUser(it) }
            dao.setActiveUser(userId)
        }

        /**
         * Local goes first and remote second. Both sides must be present, or the !! operators
         * throw NullPointerException.
         */
        fun SlotPair.toConflict() =
            Conflict(
                Base64BlobContainer(
                    local!!.timestamp,
                    local!!.data
                ),
                Base64BlobContainer(
                    remote?.timestamp,
                    remote!!.data
                )
            )

        @Throws(DatabaseException::class)
        suspend fun fetchPair(userId: String, blobName: String, dao: SlotDao): SlotPair {
            // Prefer the conflict slot, falling back to a local one
            val current = dao.findSlot(userId, blobName, SlotState.CONFLICT.ordinal)
                ?: dao.findSlotInStates(userId, blobName, SlotState.localStates())
            val remote = dao.findSlot(userId, blobName, SlotState.REMOTE.ordinal)
            // Only the current slot has its timestamp normalized; the remote slot is returned as
            // stored.
            return SlotPair(current?.normalizeMetric(), remote)
        }

        // Returns the hash of the conflict slot, else of a pending upload, else of the remote slot.
        @Throws(DatabaseException::class)
        suspend fun resolveSlot(userId: String, blobName: String, dao: SlotDao): String? {
            val conflict = dao.findSlot(userId, blobName, SlotState.CONFLICT.ordinal)
            if (conflict != null) {
                return conflict.hash
            }
            val pending = dao.findHash(userId, blobName, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
            // A blank pending hash counts as absent, so the lookup falls through to the remote
            // hash.
            if (!pending.isNullOrBlank()) {
                return pending
            }
            return dao.findHash(userId, blobName, SlotState.REMOTE.ordinal)
        }

        /**
         * A player switch outranks a missing blob name. With userId "u" and playerId null, the
         * result is INTERRUPTED_BY_PLAYER_SWITCH even if blobName is also null.
         */
        fun checkSwitch(status: ZenvaDexStatus, blobName: String?, userId: String, playerId: String?) =
            when {
                playerId != userId -> ZenvaDexStatus.INTERRUPTED_BY_PLAYER_SWITCH
                blobName == null -> ZenvaDexStatus.BLOB_NAME_INVALID
                else -> status
            }

        fun newDiff(
            userId: String,
            blobName: String,
            status: ZenvaDexStatus,
            hash: String?,
            data: String?,
            metrics: String?
        ) = CloudSaveResult(
            status,
            userId,
            null,
            null,
            data,
            blobName,
            hash,
            metrics
        )

        /**
         * New slots start in LOCAL_IN_FLIGHT. A timestamp given in milliseconds is formatted, and
         * the default timestamp is used when it is omitted.
         */
        fun newSlot(
            userId: String,
            blobName: String,
            data: String,
            timestamp: Long? = null,
            hash: String? = null,
            metrics: String? = null
        ) = Slot(
            userId,
            blobName,
            data,
            SlotState.LOCAL_IN_FLIGHT.ordinal,
            hash,
            metrics,
            timestamp?.let { TimeUtils.formatTimestamp(it) } ?: Timestamps.defaultTimestamp()
        )

        /**
         * A null error or null code yields "0" and "OK", which callers can report as success.
         */
        fun Error?.errorCode() = this?.code?.toString() ?: "0"
        fun Error?.errorName() = this?.code?.let { ErrorCodes.getErrorString(it) } ?: "OK"
    }
}
