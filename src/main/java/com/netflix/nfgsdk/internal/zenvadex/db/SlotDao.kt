/*
 * Room DAO of the cloud-save slot table; SlotDao_Impl beside it is its implementation. Every query
 * except getAllSlots is scoped to one profile GUID.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Each method's SQL is checked against slot_table when the DAO is compiled, and SlotDao_Impl runs
 * it; every method suspends, so callers invoke it from a coroutine.
 */
@Dao
internal interface SlotDao {
    /**
     * The table's primary key is (profile_guid, slot_id, state), so REPLACE overwrites only the
     * row for the same slot in the same state; rows for that slot in other states stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSlot(slot: Slot)

    /**
     * With no state condition, this removes the slot's rows in every state at once.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId")
    suspend fun deleteSlot(profileGuid: String, slotId: String)

    /**
     * Because state is part of the key, this removes at most one row.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state = :state")
    suspend fun deleteSlotWithState(profileGuid: String, slotId: String, state: Int)

    /**
     * request_uuid is not part of the key, so this can remove one row per state whose uuid
     * matches, or none.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid")
    suspend fun deleteSlotWithRequestUuid(profileGuid: String, slotId: String, requestUuid: String)

    /**
     * Keeps only the row in excludeState; for example, with excludeState 2, rows in states 0 and 1
     * go and the state-2 row stays.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state != :excludeState")
    suspend fun deleteSlotExceptState(profileGuid: String, slotId: String, excludeState: Int)

    /**
     * A slot with rows in several states appears once per row, so the list can hold repeats.
     */
    @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid")
    suspend fun getSlotIds(profileGuid: String): List<String>

    /**
     * Each slot id appears at most once here, since the profile, slot and state make up the key.
     */
    @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid AND state = :state ")
    suspend fun getSlotIdsWithState(profileGuid: String, state: Int): List<String>

    /**
     * Spans every profile, so callers must filter by profile_guid themselves.
     */
    @Query("SELECT * FROM slot_table")
    suspend fun getAllSlots(): List<Slot>

    /**
     * The key allows only one match, so LIMIT 1 returns that row or null.
     */
    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :state LIMIT 1")
    suspend fun getSlotByState(profileGuid: String, slotId: String, state: Int): Slot?

    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid LIMIT 1")
    suspend fun getSlotByRequestUuid(profileGuid: String, slotId: String, requestUuid: String): Slot?

    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid ")
    suspend fun getSlotsForProfile(profileGuid: String): List<Slot>

    /**
     * Null both when no row matches and when the matching row's last_snapshot_id column is null.
     */
    @Query("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :state LIMIT 1")
    suspend fun getLastSnapshotId(profileGuid: String, slotId: String, state: Int): String?
}
