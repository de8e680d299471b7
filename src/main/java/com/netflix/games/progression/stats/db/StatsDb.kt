/*
 * The queue of stats waiting to be sent, one encrypted Room database (stats_db) for all profiles.
 * The database opens on first use; when its key is missing the old file is dropped first, since
 * it can no longer be read. Rows come back per profile, oldest first, in batches.
 */
package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.progression.stats.logging.StatsLogger
import com.netflix.nfgsdk.internal.storage.db.StatsDbFactoryKey

class StatsDb(
    private val context: Context,
    private val statsLogger: StatsLogger,
    private val dbFactory: (StatsDbFactoryKey, String) -> StatsDatabase = { key, name ->
        key.withEncryptedKey(Room.databaseBuilder(context, StatsDatabase::class.java, name)).build()
    },
) {
    private var database: StatsDatabase? = null

    @Synchronized
    private fun dao(): StatDao {
        val db = database ?: run {
            val key = StatsDbFactoryKey(context, KEY_NAME)
            if (!key.hasStoredKey()) {
                context.deleteDatabase(DB_NAME)
            }
            dbFactory(key, DB_NAME).also { opened ->
                database = opened
                val dao = opened.statDao()
                statsLogger.logDbSummary(dao.getProfileGuids().flatMap { dao.getByProfile(it, BATCH_SIZE) })
            }
        }
        return db.statDao()
    }

    fun insert(stat: Stat) = dao().insert(stat)

    /** Returns the number of rows deleted: 0 when the stat was already gone. */
    fun delete(stat: Stat): Int = dao().delete(stat)

    fun deleteAll(stats: List<Stat>) = dao().delete(stats)

    /** The oldest queued stats of the profile, at most [BATCH_SIZE]. */
    fun nextBatch(profileGuid: String): List<Stat> = dao().getByProfile(profileGuid, BATCH_SIZE)

    fun getStatsForProfile(profileGuid: String): List<Stat> = dao().getByProfile(profileGuid, Int.MAX_VALUE)

    fun getProfileGuids(): List<String> = dao().getProfileGuids()

    /** Keeps the stat queued for a later send, counting the retry and the time of the first one. */
    fun requeue(stat: Stat) {
        val firstSync = if (stat.firstSyncTimestamp == 0L) System.currentTimeMillis() else stat.firstSyncTimestamp
        dao().updateRetries(stat.uniqueKey, stat.retries + 1, firstSync)
    }

    companion object {
        private const val DB_NAME = "stats_db"
        private const val KEY_NAME = "stats_encryption_key"
        const val BATCH_SIZE = 25
    }
}
