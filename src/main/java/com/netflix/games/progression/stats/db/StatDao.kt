/*
 * Room DAO of the queued stats: stats_table rows by profile, oldest first. stats.db.ConnectionState
 * is its implementation, built with the generated adapters beside it.
 */
package com.netflix.games.progression.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StatDao {
    @Query("SELECT DISTINCT profile_guid FROM stats_table")
    fun getProfileGuids(): List<String>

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
