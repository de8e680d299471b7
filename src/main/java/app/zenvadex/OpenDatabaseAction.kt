/*
 * Opens the repository's Room database once and caches it on the owner, holding the owner's mutex
 * so concurrent callers share one instance.
 */
package app.zenvadex

import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
import kotlinx.coroutines.sync.withLock

class OpenDatabaseAction(private val owner: ZenvaDexRepository) {

    suspend operator fun invoke(): ZenvaDexDatabase {
        owner.mutex.withLock {
            // Without its key an existing database can't be opened, so start over.
            if (owner.database == null && !owner.keyValueStore.hasDatabaseKey()) {
                Log.e(
                    "nf_zenvadex_db",
                    "Database key not found. Clear ZenvaDex database."
                )
                owner.context.deleteDatabase(owner.databaseName)
            }
            // A cached instance is returned as is; otherwise the key store configures the builder
            // before build, and the new database is cached for later calls.
            return owner.database ?: Room.databaseBuilder(
                owner.context,
                ZenvaDexDatabase::class.java,
                owner.databaseName
            ).let { builder ->
                owner.keyValueStore.configure(builder).build()
            }.also { owner.database = it }
        }

    }

}
