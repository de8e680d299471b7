/*
 * How an achievement is earned: by the game's own unlock call, or by a stat reaching its
 * threshold. Stored by its position (AchievementConverters).
 */
package com.netflix.games.progression.achievements.db

enum class AchievementType {
    GOAL_BASED,
    STAT_BASED,
}
