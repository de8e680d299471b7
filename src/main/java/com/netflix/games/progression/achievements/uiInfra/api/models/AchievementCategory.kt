/*
 * Lists the categories an AchievementFilter can select, Plain and Other.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

sealed interface AchievementCategory {

    object Plain : AchievementCategory
    object Other : AchievementCategory
}
