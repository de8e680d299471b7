/*
 * Declares a Room database whose only table is Slot, at schema version 1 with schema export turned
 * off.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Database class that can produce a [SlotDao] object.
 */
@Database(
    entities = [
        Slot::class,
    ],
    version = 1,
    exportSchema = false
)
internal abstract class ZenvaDexDatabase : RoomDatabase() {

    abstract fun slotDao(): SlotDao
}
