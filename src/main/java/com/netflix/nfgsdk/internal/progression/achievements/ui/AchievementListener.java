package com.netflix.nfgsdk.internal.progression.achievements.ui;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.util.List;

/**
 * Listener for achievement updates.
 */
public interface AchievementListener {
	/**
	 * @param list achievement list
	 */
	void onAchievementsLoaded(List<Achievement> list);

	/**
	 * @param list achievement list
	 */
	void onAchievementsChanged(List<Achievement> list);
}
