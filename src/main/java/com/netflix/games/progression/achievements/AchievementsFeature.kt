/*
 * Whether the achievements feature is on for this game, as the menus ask it: the game features
 * agent's flag, read through AchievementUtil.
 */
package com.netflix.games.progression.achievements

object AchievementsFeature {
    fun isEnabled(): Boolean = AchievementUtil.isFeatureEnabled()
}

/** The game menu's view model names the same check AchievementsFlags. */
typealias AchievementsFlags = AchievementsFeature
