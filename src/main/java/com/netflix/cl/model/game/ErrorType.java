/*
 * Client-logging value ErrorType, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum ErrorType {
    identity,
    network,
    internalServer,
    zenvaDex,
    profile,
    auth,
    leaderboardApi,
    netflixAccessButtonApi,
    appStore,
    drm,
    config,
    notification,
    socialApi,
    statsApi,
    achievementsApi,
    kids
}
