/*
 * Provides suspend access to a Room-backed cloud save slot store, opening the database lazily on
 * first use. Every data method goes through openDatabase, which builds the database once on the IO
 * dispatcher under a mutex and caches it in a field shared by all calls. Most methods delegate a
 * single query to the dao and turn any Throwable into a DatabaseException after logging it.
 * printDb and logToCl only log their failures, and clear blocks its caller.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.logging.SlotIdsListener
import com.netflix.nfgsdk.internal.security.encryption.EncryptionKeyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * The optional listener receives the slot data gathered by logToCl, and when it is null that data
 * is discarded.
 */
class DatabaseManagerImpl(
    private val context: Context,
    private val listener: SlotIdsListener?
) : DatabaseManager {
    /**
     * Stays null until the first successful openDatabase, then holds the one instance that every
     * later call reuses.
     */
    private var database: ZenvaDexDatabase? = null
    private val encryptionKeyManager = EncryptionKeyManager(context, "cloud_save_encryption_key")
    /**
     * Serialises the null check and the build so that callers arriving at the same time cannot
     * build two databases.
     */
    private val databaseMutex = Mutex()

    private suspend fun openDatabase(): ZenvaDexDatabase {
        return withContext(Dispatchers.IO) {
            databaseMutex.withLock {
                // The key check runs only while nothing is cached, so a key removed after the
                // first open has no effect until a new instance of this class opens the database
                // again.
                if (database == null) {
                    // Without a stored key the existing encrypted database can't be opened
                    if (!encryptionKeyManager.hasKey()) {
                        Log.info(
                            TAG,
                            "Database key not found. Clear ZenvaDex database."
                        )
                        context.deleteDatabase(CLOUD_SAVE_DATABASE_NAME_PREF_KEY)
                    }
                }

                // The database is rebuilt on a later call if buildDatabase throws, because the
                // field is assigned only after the build succeeds.
                database ?: buildDatabase().also { database = it }
            }
        }
    }

    private fun buildDatabase(): ZenvaDexDatabase {
        val builder = Room.databaseBuilder(
            context,
            ZenvaDexDatabase::class.java,
            CLOUD_SAVE_DATABASE_NAME_PREF_KEY
        )
        // The builder goes through the encryption key manager before build, so the database is
        // opened with the same key that openDatabase checked for.
        return encryptionKeyManager.applyEncryption(builder).build()
    }

    override suspend fun getSlotIds(key: String): List<String> {
        return try {
            openDatabase().dao().getSlotIds(key)
        } catch (t: Throwable) {
            Log.error(TAG, "getSlotIds exception $t")
            // The original error is kept as the cause, so callers only need to catch
            // DatabaseException.
            throw DatabaseException("getSlotIds exception", t)
        }
    }

    override suspend fun getSlotIds(key: String, remoteState: Int): List<String> {
        return try {
            openDatabase().dao().getSlotIds(key, remoteState)
        } catch (t: Throwable) {
            Log.error(TAG, "getSlotIds exception $t")
            throw DatabaseException("getSlotIds exception", t)
        }
    }

    override suspend fun saveSlot(slot: Slot) {
        try {
            openDatabase().dao().saveSlot(slot)
        } catch (t: Throwable) {
            Log.error(TAG, "saveSlot exception $t")
            throw DatabaseException("saveSlot exception", t)
        }
    }

    override suspend fun updateSlot(slot: Slot) {
        try {
            // This makes the same dao saveSlot call as saveSlot, so the two methods differ only in
            // their log and exception text.
            openDatabase().dao().saveSlot(slot)
        } catch (t: Throwable) {
            Log.error(TAG, "updateSlot exception $t")
            throw DatabaseException("updateSlot exception", t)
        }
    }

    override suspend fun getSlot(key: String, slotId: String, state: Int): Slot {
        try {
            return openDatabase().dao().getSlot(key, slotId, state)
        } catch (t: Throwable) {
            Log.error(TAG, "getSlot exception $t")
            throw DatabaseException("getSlot exception", t)
        }
    }

    override suspend fun getSlot(key: String, slotId: String, snapshotId: String): Slot {
        try {
            return openDatabase().dao().getSlot(key, slotId, snapshotId)
        } catch (t: Throwable) {
            Log.error(TAG, "getSlot exception $t")
            throw DatabaseException("getSlot exception", t)
        }
    }

    override suspend fun getSlot(key: String, slotId: String, states: List<Int>): Slot {
        try {
            return openDatabase().dao().getSlot(key, slotId, states)
        } catch (t: Throwable) {
            Log.error(TAG, "getSlot exception $t")
            throw DatabaseException("getSlot exception", t)
        }
    }

    override suspend fun getSnapshotId(key: String, slotId: String, remoteState: Int): String? {
        try {
            return openDatabase().dao().getSnapshotId(key, slotId, remoteState)
        } catch (t: Throwable) {
            Log.error(TAG, "getSnapshotId exception $t")
            throw DatabaseException("getSnapshotId exception", t)
        }
    }

    override suspend fun deleteSlot(key: String, slotId: String) {
        try {
            openDatabase().dao().deleteSlot(key, slotId)
        } catch (t: Throwable) {
            Log.error(TAG, "deleteSlot exception $t")
            throw DatabaseException("deleteSlot exception", t)
        }
    }

    override suspend fun deleteOtherStateSlot(key: String, slotId: String, remoteState: Int) {
        try {
            openDatabase().dao().deleteOtherStateSlot(key, slotId, remoteState)
        } catch (t: Throwable) {
            Log.error(TAG, "deleteOtherStateSlot exception $t")
            throw DatabaseException(
                "deleteOtherStateSlot exception",
                t
            )
        }
    }

    override suspend fun deleteSlot(key: String, slotId: String, state: Int) {
        try {
            openDatabase().dao().deleteSlot(key, slotId, state)
        } catch (t: Throwable) {
            Log.error(TAG, "deleteSlot exception $t")
            throw DatabaseException("deleteSlot exception", t)
        }
    }

    override suspend fun deleteSlot(key: String, slotId: String, snapshotId: String) {
        try {
            openDatabase().dao().deleteSlot(key, slotId, snapshotId)
        } catch (t: Throwable) {
            Log.error(TAG, "deleteSlot exception $t")
            throw DatabaseException("deleteSlot exception", t)
        }
    }

    override suspend fun printDb(key: String) {
        try {
            openDatabase().dao().getSlots(key).forEach {
                // Only the first 10 characters of the content are logged
                val content =
                    it.content?.substring(0, min(it.content!!.length, 10)) ?: ""
                // For example, a 16-character content "abcdefghijklmnop" is logged as
                // "abcdefghij(16)", "abc" as "abc(3)", and a null content as "(null)".
                Log.debug(
                    "nf_zenvadex_db",
                    "slotId:${it.slotId}, state:${SlotState.from(it.state)}, requestId:${it.requestUuid} content:$content(${it.content?.length}), snapshotId:${it.snapshotId}, remoteTimestamp: ${it.remoteTimestamp}"
                )
            }
        } catch (t: Throwable) {
            // Errors here are logged and not rethrown, because the output is for diagnostics only.
            Log.error(TAG, "printDb exception $t")
        }
    }

    override suspend fun logToCl(key: String?) {
        try {
            // A null key gathers the slot ids for every key through getAllSlotIds, and any other
            // key gathers that key's full slot rows.
            val res = if (key == null) {
                openDatabase().dao().getAllSlotIds()
            } else {
                openDatabase().dao().getSlots(key)
            }
            listener?.onSlotIds(res)
        } catch (t: Throwable) {
            Log.error(TAG, "logToCl exception $t")
        }
    }

    override fun clear() {
        // runBlocking blocks the calling thread until the tables are cleared. Errors from opening
        // or clearing reach the caller without being wrapped.
        runBlocking(Dispatchers.IO) {
            openDatabase().clearAllTables()
        }
    }

    override suspend fun getLocalAndConflictIds(key: String): List<String> {
        try {
            val res = mutableListOf<String>()
            // Every slot row whose state is not REMOTE counts, so a slot id can show up once for
            // each such row.
            openDatabase().dao().getSlots(key)
                .filter { it.state != SlotState.REMOTE.ordinal }.forEach { res.add(it.slotId) }
            // distinct keeps the first occurrence in query order. For example, rows (a,
            // non-REMOTE), (a, REMOTE) and (b, REMOTE) give [a].
            return res.distinct()
        } catch (t: Throwable) {
            Log.error(TAG, "getLocalAndConflictIds exception $t")
            throw DatabaseException(
                "getLocalAndConflictIds exception",
                t
            )
        }
    }

    companion object {
        private const val TAG = "nf_DatabaseManagerImpl"
        /**
         * This name is used both for building the Room database and for deleteDatabase, so a
         * missing key deletes the same file that is then rebuilt.
         */
        private const val CLOUD_SAVE_DATABASE_NAME_PREF_KEY = "cloud_save_db"
    }
}
