/*
 * Client-logging value LeaderboardService, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum LeaderboardService {
    fetchUser,
    fetchAroundUser,
    fetchInfo,
    fetchMore,
    fetchTop
}
