/*
 * Room database of the queued stats (stats_table, version 1). StatsDatabase_Impl is its
 * implementation, opened through StatsDatabaseOpenHelper.
 */
package com.netflix.games.progression.stats.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Stat::class], version = 1, exportSchema = false)
abstract class StatsDatabase : RoomDatabase() {
    abstract fun statDao(): StatDao
}
