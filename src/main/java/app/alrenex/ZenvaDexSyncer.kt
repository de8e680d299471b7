/*
 * Syncs a caller's locally stored slots, either every slot id the repository lists under state 1
 * or one named slot. Both entry points return early when SyncConnectivity reports offline.
 * Otherwise they load each slot from the repository and pass it to syncSlot. syncSlot chooses one
 * of two operations for each slot: a PendingDeleteSyncer when a() is true, or else a
 * ResolveConflictOperation that keeps the local copy. Both operations receive the same caller id,
 * user agent, context, repository and client held by this class.
 */
package app.alrenex

import android.content.Context
import app.zenvadex.ZenvaDexRepository
import app.zenvadex1.ZenvaDexClient
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot

public class ZenvaDexSyncer(private val callerGuid: String, private val userAgent: UserAgent, private val applicationContext: Context, private val databaseManager: ZenvaDexRepository, private val zenvaDexCl: ZenvaDexClient) {

    public suspend fun syncAllPending() {
        if (SyncConnectivity.Companion.isOffline(applicationContext)) {
            Log.log("nf_zenvadex_syncPending", "can't sync while offline, skipping")
            return
        }
        
        // Retrieve all slots in pending state
        val slotNames = databaseManager.getSlotIds(1, callerGuid)
        // An empty id list ends the call before any per-slot lookup.
        if (slotNames.isEmpty()) {
            return
        }
        // Slots are synced one at a time in list order, each suspending call finishing before the
        // next begins, and a null lookup is skipped so the remaining ids still sync.
        slotNames.forEach { slotName ->
            val pendingSlot = databaseManager.getSlot(callerGuid, slotName, 1)
            pendingSlot?.let {
                syncSlot(it)
            }
        }
    }

    public suspend fun syncPendingSlot(slotName: String) {
        if (SyncConnectivity.Companion.isOffline(applicationContext)) {
            Log.log("nf_zenvadex_syncPending", "can't sync while offline, skipping")
            return
        }
        
        val pendingSlot = databaseManager.getSlot(callerGuid, slotName, 1)
        // A null result from the lookup means nothing is synced.
        pendingSlot?.let {
            syncSlot(it)
        }
    }

    public suspend fun syncSlot(slot: Slot) {
        // Slot is marked for deletion
        if (slot.a()) {
            Log.log("nf_zenvadex_syncPending", "handling pending delete case, ${slot.a}, ${slot.b_4}, ${slot.f}")
            // When f is null, SyncConnectivity's fallback value is passed instead, and the same
            // rule applies to the conflict branch below.
            val pendingDeleteSyncer = PendingDeleteSyncer(
                callerGuid, slot.b_4, userAgent, applicationContext, databaseManager, zenvaDexCl, 
                slot.f ?: SyncConnectivity.Companion.fallbackValue()
            )
            pendingDeleteSyncer.sync("nf_zenvadex_syncPending", slot)
        } else {
            // Resolve using KEEP_LOCAL
            val resolveOp = ResolveConflictOperation(
                callerGuid, slot.b_4, userAgent, applicationContext, databaseManager, 
                ConflictResolution.KEEP_LOCAL, zenvaDexCl,
                slot.f ?: SyncConnectivity.Companion.fallbackValue()
            )
            resolveOp.resolveConflict()
        }
    }
}
