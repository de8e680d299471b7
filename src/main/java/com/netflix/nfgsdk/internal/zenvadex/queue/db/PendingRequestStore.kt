/*
 * Keeps queued request entries in a Room database and exposes suspend calls to add, update, look
 * up, count, list and clear them. Every call first gets the shared database instance on the IO
 * dispatcher while holding the mutex, so only one caller can build it. The instance is then cached
 * and reused. The DAO work runs afterwards, outside the lock.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.security.encryption.EncryptionKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Encrypted Room store for pending requests. The database is opened lazily under a mutex;
 * if its encryption key is missing, the old database file is deleted before it is reopened.
 */
class PendingRequestStore(
    private val context: Context
) {

  /**
   * The key lives under a fixed alias. hasKey decides whether the old file is removed, and
   * applyKey configures the builder in createDatabase.
   */
  private val keyStore = EncryptionKeyStore(
      context = context,
      alias = "pending_operation_db_encryption_key"
  )

  /**
   * This is null until the first call to any method and is set once under the mutex. Nothing here
   * resets it, so later calls skip the key check and the file removal.
   */
  private var database: RequestDatabase? = null
  private val mutex = Mutex()


  suspend fun add(entry: RequestEntry) {
    val db = withContext(Dispatchers.IO) {
      mutex.withLock {
        // The key check runs only while no instance is cached, so a key that goes missing after
        // opening does not delete the file. For example, a first add with no stored key deletes
        // the file, and createDatabase then builds a fresh one.
        if (database == null && !keyStore.hasKey()) {
          Log.info(TAG_QUEUE, "Database key not found. Clear Request database.")
          context.deleteDatabase(DB_NAME)
        }
        database ?: createDatabase().also { database = it }
      }
    }
    // The insert runs after the lock is released and outside the IO block, so DAO calls from
    // several coroutines can overlap.
    db.requestDao().insert(entry)
  }

  suspend fun update(profileGuid: String, slotId: String, base64Content: String) {
    val db = withContext(Dispatchers.IO) {
      mutex.withLock {
        if (database == null && !keyStore.hasKey()) {
          Log.info(TAG_QUEUE, "Database key not found. Clear Request database.")
          context.deleteDatabase(DB_NAME)
        }
        database ?: createDatabase().also { database = it }
      }
    }
    db.requestDao().update(profileGuid, slotId, base64Content)
  }

  suspend fun find(profileGuid: String, slotId: String): RequestEntry? {
    val db = withContext(Dispatchers.IO) {
      mutex.withLock {
        if (database == null && !keyStore.hasKey()) {
          Log.info(TAG_QUEUE, "Database key not found. Clear Request database.")
          context.deleteDatabase(DB_NAME)
        }
        database ?: createDatabase().also { database = it }
      }
    }
    return db.requestDao().find(profileGuid= profileGuid, slotId =slotId)
  }

  suspend fun count(): Int {
    val db = withContext(Dispatchers.IO) {
      mutex.withLock {
        if (database == null && !keyStore.hasKey()) {
          Log.info(TAG_QUEUE, "Database key not found. Clear Request database.")
          context.deleteDatabase(DB_NAME)
        }
        database ?: createDatabase().also { database = it }
      }
    }
    return db.requestDao().count()
  }

  suspend fun getAll(): List<PendingRequest> {
    val db = withContext(Dispatchers.IO) {
      mutex.withLock {
        if (database == null && !keyStore.hasKey()) {
          Log.info(TAG_QUEUE, "Database key not found. Clear Request database.")
          context.deleteDatabase(DB_NAME)
        }
        database ?: createDatabase().also { database = it }
      }
    }
    return db.requestDao().getAll()
  }

  private suspend fun clearTables() {
    val db = withContext(Dispatchers.IO) {
      mutex.withLock {
        if (database == null && !keyStore.hasKey()) {
          Log.info(TAG_QUEUE, "Database key not found. Clear Request database.")
          context.deleteDatabase(DB_NAME)
        }
        database ?: createDatabase().also { database = it }
      }
    }
    // This empties every table but keeps the file and the cached instance.
    withContext(Dispatchers.IO) { db.clearAllTables() }
  }

  /**
   * It blocks the calling thread until clearing finishes, so it is unsuitable on a thread that
   * must stay responsive.
   */
  fun clearBlocking() {
    runBlocking { clearTables() }
  }

  /**
   * It is only called with the mutex held. Whatever applyKey returns is what gets built.
   */
  private fun createDatabase(): RequestDatabase {
    val builder = Room.databaseBuilder(
        context,
        RequestDatabase::class.java,
        DB_NAME
    )

    return keyStore
        .applyKey(builder)
        .build()
  }

  companion object {
    private const val DB_NAME = "pending_operation_db"
    private const val TAG_QUEUE = "nf_request_db"
  }
}
