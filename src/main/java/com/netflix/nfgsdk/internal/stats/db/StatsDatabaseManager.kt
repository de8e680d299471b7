/*
 * Owns the encrypted stats database and routes calls to its DAO. Construction clears the database
 * when no key is stored, builds it, then hands the stored stats to the callback. Deletions report
 * again afterwards; inserts and retry updates report nothing.
 */
package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.database.encryption.SqlCipherDatabaseEncryptor
import com.netflix.nfgsdk.internal.stats.StatsUtils
import com.netflix.nfgsdk.internal.stats.callback.StatsCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class StatsDatabaseManager(private val context: Context, private val callback: StatsCallback?) {

    private val databaseName = "stats_db"
    private val keyName = "stats_encryption_key"
    private val keyManager = SqlCipherDatabaseEncryptor(context, keyName)
    private var database: StatsDatabase

    private val dao: StatDao

    init {
        // With no stored key, the old file is deleted so the build starts from an empty database.
        if (!keyManager.hasKey()) {
            Log.w(TAG, "Database key not found. Clear stats database.")
            context.deleteDatabase(databaseName)
        }

        // Inside with(keyManager), withEncryption resolves against the key manager as its
        // receiver.
        database = with(keyManager) {
            Room.databaseBuilder(
                context,
                StatsDatabase::class.java,
                databaseName
            ).withEncryption()
        }.build()

        dao = database.statDao()

        // Hand all stored stats to the callback
        runBlocking(Dispatchers.IO) {
            // The constructor blocks on the IO dispatcher until the callback returns.
            notifyCallback(null)
        }
    }

    private fun notifyCallback(profileGuid: String?) {
        val statList = if (profileGuid != null) {
            dao.getByProfile(profileGuid)
        } else {
            dao.getAll()
        }

        callback?.onStatsLoaded(statList)
    }

    fun getRecent(profileGuid: String): List<Stat> {
        return dao.getByProfile(profileGuid, 25)
    }

    fun insert(stat: Stat) {
        dao.insert(stat)
    }

    fun getForProfile(profileGuid: String): List<Stat> {
        return dao.getByProfile(profileGuid)
    }

    fun delete(stat: Stat): Int {
        val removed = dao.delete(stat)

        // Reports the profile's remaining stats even when nothing was removed.
        notifyCallback(stat.profileGuid)

        return removed
    }

    fun deleteAll(statList: List<Stat>) {
        dao.delete(statList)

        notifyCallback(null)
    }

    fun getProfileGuids(): List<String> {
        return dao.getProfileGuids()
    }

    fun update(stat: Stat) {
        // Only an update that sees 0 stamps the current time; a nonzero value is kept.
        val syncTimestamp = if (stat.firstSyncTimestamp == 0L) {
            StatsUtils.now()
        } else {
            stat.firstSyncTimestamp
        }
        // The pre-increment also changes the passed Stat, so retries 2 becomes 3 in both the
        // object and the row.
        dao.updateRetries(stat.uniqueKey, ++stat.retries, syncTimestamp)
    }

    companion object {
        private const val TAG = "nf_StatsDatabaseManager"
    }
}
