/*
 * Holds one achievement record for a profile: its texts, icons, timestamps, stat threshold,
 * lifecycle state, retry counters and locked sort order.
 */
package com.netflix.games.progression.achievements.db

/**
 * The achievementType and state fields hold enums, which AchievementConverters maps to and from
 * plain integers.
 */
data class AchievementEntry(
    val profileGuid: String,
    val name: String,
    val title: String?,
    val lockedDescription: String?,
    val unlockedDescription: String?,
    val lockedIconUrl: String?,
    val unlockedIconUrl: String?,
    val unlockTimestamp: Long?,
    val notificationTimestamp: Long?,
    val remoteCreateTimestamp: Long?,
    val achievementType: AchievementType,
    val statName: String?,
    val statThresholdValue: Long,
    val state: AchievementState,
    val unlockRetryCount: Int,
    val notifyRetryCount: Int,
    val lockedSortOrder: Int,
)
