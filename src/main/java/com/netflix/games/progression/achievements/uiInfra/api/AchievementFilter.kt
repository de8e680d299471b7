/*
 * Holds the categories used to filter achievement streams; the default is an empty list.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCategory

data class AchievementFilter(val categories: List<AchievementCategory> = emptyList()) {
    override fun toString(): String = "AchievementFilter(categories=$categories)"
}
