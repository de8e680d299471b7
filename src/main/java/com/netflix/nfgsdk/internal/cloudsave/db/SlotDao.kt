/*
 * Room data access for slot_table, where rows are matched by profile guid and slot id, and further
 * narrowed by request uuid or an integer state so that one slot can hold several rows. Every
 * method suspends, so callers run it from a coroutine. Inserting a row that conflicts with an
 * existing one replaces that row.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SlotDao {
    @Query("SELECT * FROM slot_table")
    suspend fun getAllSlots(): List<Slot>

    /**
     * LIMIT 1 returns at most one row even if several share the request uuid, and null when none
     * match.
     */
    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid LIMIT 1")
    suspend fun getSlotByRequestUuid(profileGuid: String, slotId: String, requestUuid: String): Slot?

    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :state LIMIT 1")
    suspend fun getSlotByState(profileGuid: String, slotId: String, state: Int): Slot?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSlot(slot: Slot)
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid")
    suspend fun deleteByRequestUuid(profileGuid: String, slotId: String, requestUuid: String)

    /**
     * Keeps only the slot's rows in the given state: with state 1, rows in states 0 and 2 are
     * deleted and rows in state 1 stay.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state != :state")
    suspend fun deleteExceptState(profileGuid: String, slotId: String, state: Int)

    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state = :state")
    suspend fun deleteByState(profileGuid: String, slotId: String, state: Int)

    /**
     * Removes every row for the slot, whatever its state or request uuid.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId")
    suspend fun deleteSlot(profileGuid: String, slotId: String)

    /**
     * Null means no row is in that state or the stored snapshot id itself is null.
     */
    @Query("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :state LIMIT 1")
    suspend fun getLastSnapshotId(profileGuid: String, slotId: String, state: Int): String?

    @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid")
    suspend fun getSlotIds(profileGuid: String): List<String>

    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid ")
    suspend fun getSlotsByProfile(profileGuid: String): List<Slot>

    /**
     * There is no DISTINCT, so a slot id repeats once for each matching row in the same state.
     */
    @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid AND state = :state ")
    suspend fun getSlotIdsByState(profileGuid: String, state: Int): List<String>
}
