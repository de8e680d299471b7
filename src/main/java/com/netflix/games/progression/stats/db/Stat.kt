package com.netflix.games.progression.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Model object for the stats database: one queued stat of a profile, keyed by its request id.
 */
@Entity(tableName = "stats_table")
data class Stat (
    @JvmField @PrimaryKey @ColumnInfo(name = "unique_key") val uniqueKey: String,
    @JvmField @ColumnInfo(name = "profile_guid") val profileGuid: String,
    @JvmField @ColumnInfo(name = "name") val name: String,
    @JvmField @ColumnInfo(name = "value") val value: Long,
    @JvmField @ColumnInfo(name = "timestamp") val timestamp: Long,
    @JvmField @ColumnInfo(name = "retries") var retries: Int = 0,
    @JvmField @ColumnInfo(name = "first_sync_timestamp") val firstSyncTimestamp: Long = 0
) {
    override fun toString(): String =
        "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"
}
