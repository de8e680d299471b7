/*
 * Wraps a lazily opened slot database and exposes suspend operations on slot rows keyed by owner
 * guid and slot id, each passed on to the slot DAO. Every operation first calls openDatabaseOnIo,
 * which opens the database once on the IO dispatcher under a mutex and caches it in a shared
 * field, so callers need no setup call and may run in any order. Beyond reads and writes, it logs
 * one debug line per slot and sends a summary event that maps each slot's integer state to a
 * status and carries the account id.
 */
package app.zenvadex

import android.content.Context
import app.account.AccountInfo
import app.account.AccountSource
import app.text.KeyValueStore
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Wrapper repository that isolates all cloud save DB operations.
 *
 *  @attribute context application context.
 *  @attribute keyValueStore key-value storage bound to the cloud save encryption key alias.
 *  @attribute databaseName fixed DB name.
 */
internal class ZenvaDexRepository(
    private val context: Context,
    accountInfo: AccountInfo?
) {
    /**
     * The AccountInfo is kept through its AccountSource type; when it is null, summarizeSlots
     * still queries but sends no event.
     */
    private val accountSource: AccountSource? = accountInfo
    private val keyValueStore = KeyValueStore(context, ENCRYPTION_KEY_ALIAS)
    private val databaseName = "cloud_save_db"
    /** Opened lazily on first use. */
    private var database: ZenvaDexDatabase? = null
    /**
     * Serializes the first open, so two coroutines arriving together cannot both open the database
     * and overwrite the cached field.
     */
    private val mutex = Mutex()

    suspend fun insertSlot(slot: Slot) {
        openDatabaseOnIo().slotDao().insert(slot)
    }

    suspend fun deleteSlot(slotOwnerGuid: String, slotId: String) {
        openDatabaseOnIo().slotDao().deleteSlot(slotOwnerGuid, slotId)
    }

    /**
     * Passes state 0 along with the keys, the value summarizeSlots reports as remote.
     */
    suspend fun removeSlot(slotOwnerGuid: String, slotId: String) {
        openDatabaseOnIo().slotDao().removeSlot(slotOwnerGuid, slotId, 0)
    }

    /**
     * Sets the state to 0, which getRemoteSlotIds selects and summarizeSlots reports as remote.
     */
    suspend fun resetSlotState(slotOwnerGuid: String, slotId: String) {
        openDatabaseOnIo().slotDao().updateState(slotOwnerGuid, slotId, 0)
    }

    suspend fun getSlotByState(slotOwnerGuid: String, slotId: String, state: Int): Slot? =
        openDatabaseOnIo().slotDao().slotByState(slotOwnerGuid, slotId, state)

    /**
     * The result is nullable, so callers must handle null as well as an empty list.
     */
    suspend fun getSlotsByStates(slotOwnerGuid: String, slotId: String, states: List<Int>): List<Slot>? =
        openDatabaseOnIo().slotDao().slotsByStates(slotOwnerGuid, slotId, states)

    suspend fun getSlotByRequestId(slotOwnerGuid: String, slotId: String, requestId: String): Slot? =
        openDatabaseOnIo().slotDao().slotByRequestId(slotOwnerGuid, slotId, requestId)

    /**
     * Queries with state 0, so only remote rows supply the snapshot id.
     */
    suspend fun getLastSnapshotId(slotOwnerGuid: String, slotId: String): String? =
        openDatabaseOnIo().slotDao().lastSnapshotId(slotOwnerGuid, slotId, 0)

    suspend fun updateSnapshotId(slotOwnerGuid: String, slotId: String, snapshotKey: String) {
        openDatabaseOnIo().slotDao().updateSnapshotId(slotOwnerGuid, slotId, snapshotKey)
    }

    suspend fun getSlotIdsByState(state: Int, slotOwnerGuid: String): List<String> =
        openDatabaseOnIo().slotDao().slotIdsByState(slotOwnerGuid, state)

    suspend fun getSlotIds(slotOwnerGuid: String): List<String> =
        openDatabaseOnIo().slotDao().slotIds(slotOwnerGuid)

    // Distinct ids of the profile's slots whose state is 0.
    suspend fun getRemoteSlotIds(slotOwnerGuid: String): List<String> =
        openDatabaseOnIo().slotDao().slotsForProfile(slotOwnerGuid).asSequence()
            .filter { it.state == 0 }
            .map { it.slotId }
            .distinct()
            .toList()

    suspend fun upsertSlot(slot: Slot) {
        openDatabaseOnIo().slotDao().insert(slot)
    }

    // Opens the database once, on the IO dispatcher, guarded by the mutex.
    suspend fun openDatabaseOnIo(): ZenvaDexDatabase =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // Returns the cached instance from the lock block, so only the first caller pays
                // for the open and later callers hold the lock only briefly.
                database?.let { return@withLock it }
                val db = ZenvaDexDatabase.open(context, databaseName, keyValueStore)
                database = db
                db
            }
        }

    suspend fun logSlots(slotOwnerGuid: String) {
        for (slot in openDatabaseOnIo().slotDao().slotsForProfile(slotOwnerGuid)) {
            // Logs at most ten characters of content plus its full length; for example,
            // "abcdefghijkl" logs as abcdefghij(12). Null content logs an empty sample and a null
            // length.
            val logSample = slot.content?.take(10) ?: ""
            // Keeps only the text after the last slash, so "a/b/c" logs as c, and a key without a
            // slash logs whole.
            val lastSnapshotId = slot.snapshotKey?.substringAfterLast("/")
            Log.debug(
                "nf_zenvadex_db",
                "slotId:${slot.slotId}, state:${StorageKindLookup.fromOrdinal(slot.state)}, " +
                        "requestId:${slot.requestId} content:$logSample(${slot.content?.length}), " +
                        "snapshotId:$lastSnapshotId, remoteTimestamp: ${slot.remoteTimestamp}"
            )
        }
    }

    /**
     * A null owner summarizes every slot in the database instead of one profile's slots.
     */
    suspend fun summarizeSlots(slotOwnerGuid: String?) {
        val slots: List<Slot> =
            if (slotOwnerGuid != null) openDatabaseOnIo().slotDao().slotsForProfile(slotOwnerGuid)
            else openDatabaseOnIo().slotDao().allSlots()

        // The query above runs even when this returns early without an event.
        val source = accountSource ?: return

        val statuses = slots.map {
            CloudSaveDbRecord(
                it.snapshotKey,
                it.content?.length?.toDouble(),
                when (it.state) {
                    // State 2 becomes conflict, 1 and 3 local, 0 remote, and any other value, such
                    // as 5, also falls back to local.
                    2 -> SlotStatus.conflict
                    1, 3 -> SlotStatus.local
                    0 -> SlotStatus.remote
                    else -> SlotStatus.local
                },
                it.slotOwnerGuid,
                it.requestId,
                it.slotId
            )
        }.toTypedArray()

        Logger.logEvent(SummarizeCloudSaveDB(statuses, source.accountId))
    }

    companion object {
        /** Alias under which the cloud save database key is stored. */
        private const val ENCRYPTION_KEY_ALIAS = "cloud_save_encryption_key"
    }
}
