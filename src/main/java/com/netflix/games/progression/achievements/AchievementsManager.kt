/*
 * The achievements part of the game features agent: the local achievement database, opened
 * encrypted on first use (a database whose key is gone is dropped first, as it can no longer be
 * read), and the server source, which exists once the agent hands over the user agent whose
 * GraphQL client it calls. Until then getRemoteSource gives null and the service reports the
 * platform as not initialized.
 */
package com.netflix.games.progression.achievements

import android.content.Context
import androidx.room.Room
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementMigrations
import com.netflix.games.progression.achievements.remote.AchievementsRemoteSource
import com.netflix.games.store.ContextStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.storage.db.EncryptedDatabaseHelper

class AchievementsManager(private val context: Context, private val store: ContextStore) {
    @Volatile
    private var remoteSource: AchievementsRemoteSource? = null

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
        remoteSource = AchievementsRemoteSource(userAgent.graphQLClient())
    }

    fun getDatabase(): AchievementDatabase = openedDatabase

    fun getRemoteSource(): AchievementsRemoteSource? = remoteSource

    companion object {
        private const val DB_NAME = "achievements_db"
        private const val KEY_NAME = "achievements_encryption_key"
    }
}
