/*
 * Client-logging value AchievementActionType, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum AchievementActionType {
    achievementReadReceipt,
    achievementUnlock,
    listAchievements,
    showAchievementsPanel,
    showAchievementNotification
}
