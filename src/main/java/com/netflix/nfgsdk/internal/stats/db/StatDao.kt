/*
 * Declares the queries over the stats table. Reads return rows oldest first by timestamp. An
 * insert overwrites any row with the same unique key. A retry update changes only the retries and
 * first sync columns.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StatDao {
    @Query("SELECT * FROM stats_table ORDER BY timestamp")
    fun getAll(): List<Stat>

    @Query("SELECT * FROM stats_table WHERE profile_guid = :profileGuid ORDER BY timestamp")
    fun getByProfile(profileGuid: String): List<Stat>

    @Query("SELECT DISTINCT profile_guid FROM stats_table")
    fun getProfileGuids(): List<String>

    /**
     * Returns at most maxSize of the profile's oldest stats; with maxSize 25, a profile holding 40
     * rows yields its first 25 by timestamp.
     */
    @Query("SELECT * FROM stats_table WHERE profile_guid = :profileGuid ORDER BY timestamp ASC LIMIT :maxSize")
    fun getByProfile(profileGuid: String, maxSize: Int): List<Stat>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stat: Stat)

    @Delete
    fun delete(stat: Stat): Int

    @Delete
    fun delete(statList: List<Stat>)

    @Query("UPDATE stats_table SET retries = :retries, first_sync_timestamp = :firstSyncTimestamp WHERE unique_key = :uniqueKey")
    fun updateRetries(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)
}
