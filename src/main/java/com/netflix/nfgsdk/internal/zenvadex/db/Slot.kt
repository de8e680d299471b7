/*
 * Defines one Room row per save slot, keyed by profile GUID and slot ID together, with state
 * holding a SlotState ordinal.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Slot table schema.
 */
@Entity(tableName = "slot_table", primaryKeys = ["profile_guid", "slot_id", "state"])
internal data class Slot(
    @ColumnInfo(name = "profile_guid")
    val profileGuid: String,

    @ColumnInfo(name = "slot_id")
    val slotId: String,

    @ColumnInfo(name = "content", typeAffinity = ColumnInfo.TEXT)
    val content: String?,

    @ColumnInfo(name = "state")
    var state: Int,

    @ColumnInfo(name = "last_snapshot_id")
    val lastSnapshotId: String?,

    @ColumnInfo(name = "request_uuid")
    val requestUuid: String?,

    @ColumnInfo(name = "remote_timestamp")
    var remoteTimestamp: String?,
) {
    /**
     * True only when contents are null and state is waiting-upload or in-flight; a row with
     * contents is never pending.
     */
    fun isPendingUpload() = content == null && (
        state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal || state == SlotState.LOCAL_IN_FLIGHT.ordinal
        )

    /**
     * Keeps the text after the last slash, so "a/b/c" gives "c"; text without a slash comes back
     * whole.
     */
    val snapshotId: String?
        get() = lastSnapshotId?.substringAfterLast("/")
}
