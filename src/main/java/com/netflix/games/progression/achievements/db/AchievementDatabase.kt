/*
 * Room database base type whose only job here is to hand out the achievement DAO.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.RoomDatabase
import com.netflix.games.progression.achievements.uiInfra.api.AchievementDataSource

abstract class AchievementDatabase : RoomDatabase(), AchievementDataSource {
    abstract override fun achievementDao(): AchievementDao
}
