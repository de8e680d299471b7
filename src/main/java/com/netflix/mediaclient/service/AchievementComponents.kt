/*
 * What the headless achievement commands work on, from the game features agent's achievements
 * manager: the local achievement database (delete one entry, clear all) and the server's list of
 * the profile's achievements (null when the fetch fails or the user agent is not handed over yet).
 */
package com.netflix.mediaclient.service

import com.netflix.games.progression.achievements.AchievementsManager
import com.netflix.games.progression.achievements.Status
import com.netflix.games.progression.achievements.db.AchievementEntry

class AchievementComponents(manager: AchievementsManager) {
    val database = Database(manager)
    val repository = Repository(manager)

    class Database(private val manager: AchievementsManager) {
        suspend fun deleteAchievement(profileGuid: String, name: String): Int =
            manager.getDatabase().achievementDao().deleteAchievement(profileGuid, name)

        fun clear() = manager.getDatabase().clearAllTables()
    }

    class Repository(private val manager: AchievementsManager) {
        class Response(val achievements: List<AchievementEntry>?)

        suspend fun fetchAchievements(profileGuid: String, requestId: String?): Response =
            Response(manager.getRemoteSource()?.fetch(profileGuid, requestId)?.takeIf { it.status == Status.OK }?.entries)
    }
}
