/*
 * The input NGPAchievement_UnlockInput: the achievement to unlock and the time the player
 * unlocked it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class AchievementUnlockInput(
    val achievementName: String,
    val unlockedAt: String,
)
