/*
 * Pairs the local and remote copies of one slot, either of which may be null, and decides from
 * them whether content exists and which copy to use.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

import com.netflix.mediaclient.Log
import kotlin.math.min

internal data class SlotTuple(
    val local: Slot?,
    val remote: Slot?
) {
    fun hasNoContent(): Boolean {
        // Empty when both sides are missing or local has null contents, even if remote has
        // content.
        return (local == null && remote == null) || (local != null && local.content == null)
    }

    fun hasBoth(): Boolean {
        return local != null && remote != null
    }

    fun isLocalPendingOrConflict(): Boolean {
        return local?.state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal || local?.state == SlotState.CONFLICT.ordinal
    }

    /**
     * Falls back to remote when local is absent or pending upload; otherwise local wins, conflict
     * rows included.
     */
    fun chosenSlot() = if (local == null || local.isPendingUpload()) remote else local

    /**
     * Logs both slots, showing at most the first 10 characters of their content.
     */
    fun logDetails(tag: String = TAG) {
        // min keeps endIndex within the string, so content shorter than 10 characters is shown
        // whole.
        val localdata = local?.content?.substring(startIndex = 0, endIndex = min(a = local.content.length, b = 10))
        val remotedata = remote?.content?.substring(startIndex = 0, endIndex = min(a = remote.content.length, b = 10))
        // Identity comes from local when present, otherwise from remote; with both missing it
        // prints null.
        val profileGuid = local?.profileGuid ?: remote?.profileGuid
        val slotId = local?.slotId ?: remote?.slotId

        Log.log(tag, "slotTuple(local)  $profileGuid, $slotId, ${local?.requestUuid}, snapshotId: ${local?.snapshotId}, data: $localdata")
        Log.log(tag, "slotTuple(remote) $profileGuid, $slotId, ${remote?.requestUuid}, snapshotId: ${remote?.snapshotId}, data: $remotedata")
    }

    companion object {
        private const val TAG = "nf_zenvadex_SlotTuple"
    }
}
