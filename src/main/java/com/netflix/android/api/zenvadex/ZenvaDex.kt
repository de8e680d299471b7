/*
 * Declares a callback-based slot storage API: listing takes only a callback, while reading,
 * saving, deleting and resolving a conflict take a slot id. Each operation reports through its own
 * callback type, whose result carries a ZenvaDexStatus and optional error text. Read, save and
 * delete results may carry a ConflictResolution holding the remote and local SlotInfo.
 * resolveConflict takes a ZenvaDexResolution naming which side to keep.
 */
package com.netflix.android.api.zenvadex

import kotlin.jvm.JvmField

interface ZenvaDex {

    /**
     * Declared as fun interfaces so Kotlin callers can pass a lambda; each callback accepts only
     * its matching result type.
     */
    fun interface GetSlotIdsCallback {
        fun onResult(result: GetSlotIdsResult)
    }

    fun interface ReadSlotCallback {
        fun onResult(result: ReadSlotResult)
    }

    fun interface SaveSlotCallback {
        fun onResult(result: SaveSlotResult)
    }

    fun interface DeleteSlotCallback {
        fun onResult(result: DeleteSlotResult)
    }

    fun interface ResolveConflictCallback {
        fun onResult(result: ResolveConflictResult)
    }

    fun getSlotIds(callback: GetSlotIdsCallback)

    fun readSlot(
        slotId: String,
        callback: ReadSlotCallback
    )

    fun saveSlot(
        slotId: String,
        slotInfo: SlotInfo,
        callback: SaveSlotCallback
    )

    fun deleteSlot(
        slotId: String,
        callback: DeleteSlotCallback
    )

    fun resolveConflict(
        slotId: String,
        resolution: ZenvaDexResolution,
        callback: ResolveConflictCallback
    )

    /**
     * Common result base: status reports success, conflict or an error, and errorDescription is
     * optional text that defaults to null in every subclass.
     */
    @Suppress("UNUSED")
    abstract class CallbackResult(
        @JvmField val status: ZenvaDexStatus,
        @JvmField val errorDescription: String?
    )

    class GetSlotIdsResult(
        @JvmField val slotIds: List<String>,
        status: ZenvaDexStatus,
        errorDescription: String? = null
    ) : CallbackResult(status, errorDescription)

    /**
     * slotInfo is required even when status is an error, so implementations must always supply
     * one; conflictResolution accompanies SLOT_CONFLICT, as ZenvaDexStatus describes.
     */
    @Suppress("UNUSED")
    class ReadSlotResult(
        @JvmField val slotInfo: SlotInfo,
        status: ZenvaDexStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null
    ) : CallbackResult(status, errorDescription)

    @Suppress("UNUSED")
    class SaveSlotResult(
        status: ZenvaDexStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null
    ) : CallbackResult(status, errorDescription)

    @Suppress("UNUSED")
    class DeleteSlotResult(
        status: ZenvaDexStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null
    ) : CallbackResult(status, errorDescription)

    @Suppress("UNUSED")
    class ResolveConflictResult(
        status: ZenvaDexStatus,
        errorDescription: String? = null
    ) : CallbackResult(status, errorDescription)
}
