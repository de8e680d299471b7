/*
 * Pushes one profile's locally pending cloud-save slots to remote storage. syncPending checks the
 * network, loads the slots waiting for upload and passes each one to syncSlot. syncSlot runs a
 * delete sync or a save sync, depending on the slot's pendingDelete flag. Any exception but a
 * cancellation is reported to the listener instead of thrown, so one failing slot does not stop
 * the others.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.network.NetworkMonitor
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.listener.CloudSaveListener
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds the profile and the collaborators that are passed into every sync object it creates, and
 * every store query is scoped to profileId.
 */
public class operation internal constructor(
    private val profileId: String,
    private val userAgent: UserAgent,
    private val store: SlotDao,
    private val listener: CloudSaveListener,
    private val network: NetworkMonitor
) {
    /**
     * Attempts to sync the pending state of each [Slot].
     *
     * Determines if the pending operation for each [Slot] is an upload or delete operation and syncs with remote accordingly.
     */
    public suspend fun syncPending() {
        if (!network.isOnline()) {
            Log.d(
                "nf_zenvadex_syncPending",
                "can't sync while offline, skipping"
            )
            return
        }

        // Slot state is queried by enum ordinal, so reordering SlotState would change which rows
        // match.
        val state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        val slotNames = store.getSlotNames(profileId, state)

        // Slots are synced one at a time, each awaited before the next. A name whose slot no
        // longer matches when it is looked up returns null and is skipped.
        slotNames.map { name ->
            store.getSlot(profileId, name, state)?.also { slot ->
                Log.d("nf_zenvadex_syncPending", "Syncing slot ${slot.slotName}")
                syncSlot(slot)
            }
        }
    }

    /**
     * Creates a new sync object for each call, so no sync state is carried between slots.
     */
    public suspend fun syncSlot(slot: Slot) {
        try {
            when (slot.pendingDelete) {
                true -> {
                    Log.d(
                        "nf_zenvadex_syncPending",
                        "handling pending delete case, ${slot.id}, ${slot.slotName}, ${slot.meta}"
                    )
                    SlotSync(
                        profileId = profileId,
                        slotName = slot.slotName,
                        userAgent = userAgent,
                        store = store,
                        listener = listener,
                        correctTags = slot.meta ?: SyncUtils.defaultMeta(),
                        network = network
                    ).syncPendingDelete(
                        tag = "nf_zenvadex_syncPending",
                        pendingSlot = slot
                    )
                }
                else -> {
                    SlotSaveSync(
                        meta = slot.meta ?: SyncUtils.defaultMeta(),
                        profileId = profileId,
                        slotName = slot.slotName,
                        userAgent = userAgent,
                        store = store,
                        conflictResolution = ConflictResolution.KEEP_LOCAL,
                        listener = listener,
                        network = network
                    ).sync()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // This passes the raw slot.meta, which may be null, unlike the defaulted meta used
            // above.
            listener.onError(SyncUtils.errorCodeFor(e), e, slot.meta)
        }
    }

    public companion object
}
