package com.netflix.nfgsdk.internal.progression.achievements.ui;

/**
 * Marker interface for achievement handlers.
 */
public interface AchievementHandler {
}
