/*
 * Maps an achievement's Locked or Unlocked status to the sublist type whose floating title
 * SublistTitlesController shows over it.
 */
@file:JvmName("SublistTitlesControllerKt")

package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

fun AchievementStatus.getSublistType() =
    when (this) {
        is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
        is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
    }
