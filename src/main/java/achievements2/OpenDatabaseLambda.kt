/*
 * Opens the achievements Room database once and caches it on the repository, holding the
 * repository's mutex so concurrent callers get one instance. When the key helper reports no key,
 * the old database file is deleted before building with the helper's configuration.
 */
package achievements2

import androidx.room.Room
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

class OpenDatabaseLambda(private val repository: AchievementRepository) {
    suspend operator fun invoke(scope: CoroutineScope): AchievementDatabase {
        val mutex = repository.mutex
        // Released in the finally block, so a failing build still frees the lock.
        mutex.lock()
        try {
            if (repository.database == null) {
                if (!repository.keyHelper.hasKey()) {
                    Log.e("nf_achievementDbManager", "Database key not found. Clear Achievements database.")
                    repository.context.deleteDatabase("achievements_db")
                }
                val database2 = repository.database
                if (database2 == null) {
                    val builder = Room.databaseBuilder(repository.context, AchievementDatabase::class.java, "achievements_db")
                    val builder2 = repository.keyHelper.configure(builder).build()
                    repository.database = builder2
                    return builder2
                }
                return database2
            }
            return repository.database!!
        } finally {
            mutex.unlock()
        }
    }
}
