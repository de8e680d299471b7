/*
 * Client-logging value StatsService, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum StatsService {
    submitStatNow,
    submitStat,
    fetchAggregatedStat
}
