/*
 * Room database base type whose only job here is to hand out the achievement DAO.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.RoomDatabase

abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}
