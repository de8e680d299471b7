/*
 * Room database base type: it hands out the achievement DAO, and reads for the achievements
 * service's metrics: a profile's stored entries by name, and how many of the profile's
 * achievements are unlocked, stored and still locked.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.RoomDatabase
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.AchievementDataSource

abstract class AchievementDatabase : RoomDatabase(), AchievementDataSource {
    abstract override fun achievementDao(): AchievementDao

    suspend fun getEntries(profileGuid: String, names: List<String>): List<AchievementEntry> =
        achievementDao().getByNames(profileGuid, names)

    /** Null without a profile or without the names a call concerns. */
    suspend fun getAchievementMetadata(profileGuid: String?, names: List<String>?): AchievementMetadata? {
        if (profileGuid == null || names == null) return null
        val all = achievementDao().getAllForProfile(profileGuid)
        val unlocked = all.count { AchievementState.isUnlockedState(it.state) }
        return AchievementMetadata(unlocked, all.size, all.size - unlocked)
    }
}
