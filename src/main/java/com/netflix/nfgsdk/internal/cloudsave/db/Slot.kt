/*
 * Room entity for one row of slot_table; the primary key of profile, slot and state lets one slot
 * hold a separate row per state, where state stores a SyncSide ordinal.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "slot_table", primaryKeys = ["profile_guid", "slot_id", "state"])
data class Slot(
    @ColumnInfo(name = "profile_guid") val profileGuid: String,
    @ColumnInfo(name = "slot_id") val slotId: String,
    @ColumnInfo(name = "content") val content: String?,
    @ColumnInfo(name = "state") val state: Int,
    @ColumnInfo(name = "last_snapshot_id") val lastSnapshotId: String?,
    @ColumnInfo(name = "request_uuid") val requestUuid: String?,
    @ColumnInfo(name = "remote_timestamp") val remoteTimestamp: String?
)
