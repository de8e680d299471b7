/*
 * The local store of achievements as the use cases read it: the achievement database's DAO.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementDao

interface AchievementDataSource {
    fun achievementDao(): AchievementDao
}
