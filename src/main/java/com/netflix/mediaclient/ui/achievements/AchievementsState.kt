/*
 * Immutable state pairing an offline flag with an achievement list, defaulting to false and empty.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

data class AchievementsState(
    val offline: Boolean = false,
    val achievements: List<Achievement> = emptyList()
)
