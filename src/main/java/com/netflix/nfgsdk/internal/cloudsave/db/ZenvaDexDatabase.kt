/*
 * Room database over the slot table at schema version 2; Room migrates version 1 files
 * automatically, and slotDao opens the rows.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Slot::class],
    version = 2,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 1, to = 2)
    ]
)
abstract class ZenvaDexDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao
}
