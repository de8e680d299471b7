package com.netflix.games.progression.achievements;

import com.netflix.games.Callback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import annotations.ApiDescriptor;

/**
 * Methods for tracking and viewing achievements.
 */
@ApiDescriptor
public interface AchievementsApi {

    /**
     * Retrieves the list of achievements for the game.
     */
    void getAchievements(
            @NotNull Callback<List<Achievement>> callback);

    /**
     * Unlocks a single achievement passed by its name and delivers the achievement in the callback.
     *
     * @see #showAchievementsPanel() for a UI view on achievements
     * @see com.netflix.games.progression.stats.StatsApi for tracking stats
     */
    void unlockAchievement(
            @NotNull String achievementName,
            @NotNull Callback<Achievement> callback);


    /* UI */

    /**
     * Shows the prebuilt UI view for achievements.
     */
    void showAchievementsPanel();
}
