/*
 * Opens the player's local slot database (Room, file cloud_save_db).
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.nfgsdk.internal.cloudsave.metrics.MetricRecorder
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase

/**
 * Each call builds a new Room database object for the file cloud_save_db. Callers keep the one
 * they get instead of calling again per use.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ZenvaDexDatabaseImpl(context: Context, metricRecorder: MetricRecorder): ZenvaDexDatabase =
    Room.databaseBuilder(context, ZenvaDexDatabase::class.java, "cloud_save_db").build()
