/*
 * Lazily opens one encrypted Room stats database and forwards reads and writes to its DAO. Every
 * public call goes through openDatabase, which creates the database on first use under a mutex, so
 * callers need no setup order. Saves and bulk deletes also reload stats and push them to the
 * optional listener.
 */
package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.progression.stats.StatExpiry
import com.netflix.games.progression.stats.listener.StatsListener
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.database.encryption.DatabaseFactory
import com.netflix.nfgsdk.internal.database.encryption.KeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * This class sets up the stats database, and provides Room DAO.
 */
class StatsDatabaseManager(
    private val context: Context,
    private val listener: StatsListener? = null,
    val databaseFactory: (DatabaseFactory, String) -> StatsDatabase = { factory, name: String -> createDatabase(context, factory, name) }
) {
    companion object {
        private const val DB_NAME = "stats_db"
        /**
         * Lets the given DatabaseFactory configure the Room builder before building; openDatabase
         * passes the KeyStore in that role.
         */
        private fun createDatabase(context: Context, factory: DatabaseFactory, name: String) =
            factory.configure(
                Room.databaseBuilder(
                    context,
                    StatsDatabase::class.java,
                    name
                )
            ).build()
    }
    private var database: StatsDatabase? = null
    private val encryptionKeyName = "stats_encryption_key"
    private val keyStore = KeyStore(context, encryptionKeyName)
    private val mutex = Mutex()
    // Blocks the caller on the IO dispatcher and holds the mutex so concurrent first calls create
    // only one database instance; later calls return the stored one.
    private fun openDatabase() = runBlocking(Dispatchers.IO) {
        mutex.withLock {
            // Before the first open, a missing key makes the existing stats_db file get deleted,
            // so the factory starts from an empty database.
            if (database == null) {
                // db not initialized yet. Make sure key store alias is defined
                if (!keyStore.hasKey()) {
                    Log.d("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                    // If alias not found, clear the stats db
                    context.deleteDatabase(DB_NAME)
                }
            }
            if (database == null) {
                database = databaseFactory(keyStore, DB_NAME)
            }

            // Non-null here because the branch above assigns it when needed.
            database!!
        }
    }
    fun getStats(owner: String) = openDatabase().statDao().getStats(owner)
    // Passes a fixed limit of 25 to the DAO.
    fun getLatestStats(owner: String) = openDatabase().statDao().getLatestStats(owner, 25)

    fun saveStat(stat: Stat): Int {
        val result = openDatabase().statDao().save(stat)
        refreshListener(stat.category)
        return result
    }

    fun deleteStat(stat: Stat) = openDatabase().statDao().delete(stat)
    fun getOwners() = openDatabase().statDao().getOwners()

    fun deleteStats(stats: List<Stat>) {
        openDatabase().statDao().deleteAll(stats)
        // A null category makes refreshListener reload all stats instead of one category.
        refreshListener(null)
    }

    fun updateStat(stat: Stat) {
        // A stored expiresAt of 0 is replaced by StatExpiry.defaultExpiresAt(); any other value is
        // kept.
        val expiresAt =
            if (stat.expiresAt == 0L) {
                StatExpiry.defaultExpiresAt()
            } else {
                stat.expiresAt
            }
        // Increments count on the passed Stat object itself, so the caller's instance changes too;
        // for example, count 4 becomes 5, and 5 is written through updateCount for that owner.
        return openDatabase().statDao()
            .updateCount(stat.owner, stat.apply { count += 1 }.count, expiresAt)
    }

    /**
     * Reloads the stats of the given category (or all stats) and passes them to the listener.
     */
    private fun refreshListener(category: String?) {
        val stats =
            if (category != null) openDatabase().statDao().getStats(category) else openDatabase().statDao().getAllStats()

        listener?.onStatsChanged(stats)
    }
}
