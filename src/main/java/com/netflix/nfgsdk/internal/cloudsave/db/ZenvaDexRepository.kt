/*
 * Wraps the encrypted Room database of cloud-save slots and forwards each call to the slot DAO,
 * with most calls scoped by a profile GUID. openDatabase must run first. It deletes the database
 * file when the key manager has no key, then builds the database with the key manager's encryption
 * applied. The DAO is resolved lazily on first use. syncSlots loads rows and hands them to the
 * optional listener.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context

import androidx.room.Room

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.sync.CloudSaveSyncListener
import com.netflix.nfgsdk.internal.crypto.keystore.DatabaseKeyManager

import kotlin.math.min

/**
 * Openers must call openDatabase first: zenvaDexDatabase is lateinit, so any DAO call before that
 * throws UninitializedPropertyAccessException.
 */
internal class ZenvaDexRepository(
    private val context: Context,
    private val syncListener: CloudSaveSyncListener?
) {

    /**
     * Empties every table but keeps the schema, and it needs openDatabase to have run first.
     */
    fun clearDatabase() {
        zenvaDexDatabase.clearAllTables()
    }

    private lateinit var zenvaDexDatabase: ZenvaDexDatabase
    private val encryptionKeyName = "cloud_save_encryption_key"
    private val keyManager = DatabaseKeyManager(context, encryptionKeyName)
    private val databaseName = "cloud_save_db"
    /**
     * Reads zenvaDexDatabase only on the first DAO call, so a later openDatabase call does not
     * replace the DAO already cached here.
     */
    private val slotDao by lazy { zenvaDexDatabase.slotDao() }

    suspend fun getSlotIds(profileGuid: String) = slotDao.getSlotIds(profileGuid)

    suspend fun insertSlot(slot: Slot) {
        slotDao.insertSlot(slot)
    }

    suspend fun logSlots(profileGuid: String) {
        val slots = slotDao.getSlots(profileGuid)
        slots.forEach {
            // Logs at most the first 10 characters, so a 25-character content logs 10 characters
            // followed by (25). The min guard stops substring from throwing on shorter content,
            // and null content logs an empty preview with (null).
            val content = it.content?.substring(0, min(it.content.length, 10)) ?: ""
            // Keeps only the last path segment, so a/b/c logs as c.
            val snapshot = it.lastSnapshotId?.substringAfterLast("/")
            Log.d(
                "nf_zenvadex_db",
                "slotId:${it.slotId}, state:${SyncSide.fromOrdinal(
                    it.state
                )}, requestId:${it.requestUuid} content:${content}(${it.content?.length}), snapshotId:$snapshot, remoteTimestamp: ${it.remoteTimestamp}"
            )
        }
    }

    // slot ids of all slots whose state is not REMOTE
    suspend fun getDistinctSlotIds(profileGuid: String): List<String> {
        val uniqueSlotIds = mutableListOf<String>()
        slotDao.getSlots(profileGuid)
            .filter { slot: Slot -> slot.state != SyncSide.REMOTE.ordinal }.forEach {
                    s -> uniqueSlotIds.add(s.slotId)
            }
        // distinct keeps first-seen order, so a slot that has both LOCAL and CONFLICT rows is
        // listed once.
        return uniqueSlotIds.distinct()
    }

    suspend fun syncSlots(profileGuid: String?) {
        val dao = slotDao
        // A null profile loads the rows of every profile.
        val slots = if (profileGuid != null) slotDao.getSlots(profileGuid) else dao.getAllSlots()
        // If no listener was given, the slots are loaded and then dropped.
        syncListener?.onSlotsLoaded(slots)
    }

    fun openDatabase() {
        if (!keyManager.hasKey()) {
            // drop the existing database when the encryption key is missing
            context.deleteDatabase(databaseName)
        }
        // Room creates a new empty database here when the file was deleted above.
        zenvaDexDatabase = keyManager.applyEncryption(
            Room.databaseBuilder(context, ZenvaDexDatabase::class.java, databaseName))
            .build()
    }

    suspend fun getSlot(profileGuid: String, slotId: String, requestUuid: String): Slot? {
        return slotDao.getSlot(profileGuid, slotId, requestUuid)
    }

    suspend fun getContent(profileGuid: String, slotId: String, state: Int): String? {
        return slotDao.getContent(profileGuid, slotId, state)
    }

    suspend fun saveContent(profileGuid: String, slotId: String, state: Int) {
        slotDao.saveContent(profileGuid, slotId, state)
    }

    /**
     * Uses the same DAO insert as insertSlot, and the row is identified by profile, slot and
     * state.
     */
    suspend fun updateSlot(slot: Slot) {
        slotDao.insertSlot(slot)
    }

    suspend fun getSlotIds(profileGuid: String, state: Int) : List<String> {
        return slotDao.getSlotIds(profileGuid, state)
    }

    suspend fun removeSlots(profileGuid: String, slotId: String) {
        slotDao.removeSlots(profileGuid, slotId)
    }

    suspend fun removeSlot(profileGuid: String, slotId: String, state: Int) {
        slotDao.removeSlot(profileGuid, slotId, state)
    }

    suspend fun saveRequest(profileGuid: String, slotId: String, requestId: String) {
        slotDao.saveRequest(profileGuid, slotId, requestId)
    }

    suspend fun findSlot(profileGuid: String, slotId: String, state: Int): Slot? {
        return slotDao.findSlot(profileGuid, slotId, state)
    }
}
