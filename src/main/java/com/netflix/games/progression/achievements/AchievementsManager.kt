/*
 * The achievements part of the game features agent: the local achievement database, opened
 * encrypted on first use (a database whose key is gone is dropped first, as it can no longer be
 * read), and the server source, which exists once the agent hands over the user agent whose
 * GraphQL client it calls. Until then getRemoteSource gives null and the service reports the
 * platform as not initialized. It is also the source that the achievement screens and
 * notifications read (AchievementUiAgent): the current profile's stored entries; without a
 * profile they read empty and the database stays closed.
 */
package com.netflix.games.progression.achievements

import android.content.Context
import androidx.room.Room
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementMigrations
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.remote.AchievementsRemoteSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.store.ContextStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.storage.db.EncryptedDatabaseHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class AchievementsManager(private val context: Context, private val store: ContextStore) : AchievementUiAgent {
    @Volatile
    private var remoteSource: AchievementsRemoteSource? = null

    @Volatile
    private var userAgent: UserAgent? = null

    private val openedDatabase: AchievementDatabase by lazy {
        val key = EncryptedDatabaseHelper(context, KEY_NAME)
        if (!key.hasStoredKey()) {
            context.deleteDatabase(DB_NAME)
        }
        key.withEncryptedKey(Room.databaseBuilder(context, AchievementDatabase::class.java, DB_NAME))
            .addMigrations(AchievementMigrations.MIGRATION_2_3)
            .build()
    }

    fun setUserAgent(userAgent: UserAgent) {
        this.userAgent = userAgent
        remoteSource = AchievementsRemoteSource(userAgent.graphQLClient())
    }

    fun getDatabase(): AchievementDatabase = openedDatabase

    fun getRemoteSource(): AchievementsRemoteSource? = remoteSource

    /** Read on each call, so each read follows the profile that is current then. */
    private fun profile(): String? = userAgent?.currentProfileGuid

    /**
     * The player has seen these unlocks: each one still to show moves on to wait for the server's
     * read receipt, then the receipts are sent; a receipt the server takes marks the unlock
     * notified, one it does not take counts a retry. An unlock the server has not confirmed yet
     * keeps waiting for its unlock call.
     */
    override suspend fun syncAchievements(achievements: List<String>) {
        val guid = profile() ?: return
        val dao = getDatabase().achievementDao()
        val now = System.currentTimeMillis()
        dao.getByNames(guid, achievements).filter { AchievementState.isNotifyUser(it.state) }.forEach {
            val seen = if (it.state == AchievementState.UNLOCKED_NOTIFY_USER) {
                AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY
            } else {
                AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY
            }
            dao.insertAll(it.copy(state = seen, notificationTimestamp = now))
        }
        val remote = remoteSource ?: return
        val pending = dao.getByStates(guid, listOf(AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.value))
        if (pending.isEmpty()) return
        val read = remote.markRead(guid, pending.map { it.name }, CallIdGenerator.newCallId())
        pending.forEach {
            if (it.name in read) {
                dao.insertAll(it.copy(state = AchievementState.UNLOCKED_NOTIFIED))
            } else {
                dao.incrementNotifyRetry(guid, it.name, it.state.value)
            }
        }
    }

    /** The unlocks still to show the player, in the order they were unlocked. */
    override fun observeAchievements(): Flow<List<AchievementEntry>> {
        val guid = profile() ?: return flowOf(emptyList())
        return getDatabase().achievementDao().observeByStates(guid, AchievementState.notifyUserStates)
    }

    override suspend fun getAchievements(): List<AchievementEntry>? {
        val guid = profile() ?: return null
        return getDatabase().achievementDao().getByStatesNotificationOrder(guid, AchievementState.notifyUserStates)
    }

    /**
     * The profile's whole list: unlocked ones first, newest unlock first, then the locked and
     * hidden ones in the game's sort order. No entry is stored with a category, so the filter's
     * categories select nothing narrower.
     */
    override fun observeFilteredAchievements(filter: AchievementFilter): Flow<List<AchievementEntry>> {
        val guid = profile() ?: return flowOf(emptyList())
        return getDatabase().achievementDao().observeOrdered(
            guid,
            AchievementState.entries.map { it.value },
            AchievementState.unlockedAndOffline,
            AchievementState.hiddenOrLocked,
        )
    }

    /** Unlocked (locally or on the server) out of all the profile's achievements. */
    override fun observeAchievementCount(): Flow<AchievementCount> {
        val guid = profile() ?: return flowOf(AchievementCount(0, 0))
        val dao = getDatabase().achievementDao()
        return combine(dao.countByStates(guid, AchievementState.unlockedAndOffline), dao.countForProfile(guid)) { unlocked, total ->
            AchievementCount(unlocked, total)
        }
    }

    companion object {
        private const val DB_NAME = "achievements_db"
        private const val KEY_NAME = "achievements_encryption_key"
    }
}
