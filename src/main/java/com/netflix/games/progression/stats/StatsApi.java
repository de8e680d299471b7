package com.netflix.games.progression.stats;

import com.netflix.games.Callback;

import org.jetbrains.annotations.NotNull;

import annotations.ApiDescriptor;

/**
 * Methods for tracking stats. Stats allow you to track information about your game
 * such as "NumLevelsCompleted", "PlayerDps" or "JumpsPerformed".
 */
@ApiDescriptor
public interface StatsApi {

    /**
     * Submits a <b>single</b> StatRecord.
     */
    void submitStatRecord(@NotNull StatRecord statsData);

    /**
     * Submits a <b>single</b> StatRecord immediately and delivers the result in the callback.
     */
    void submitStatRecordNow(
            @NotNull StatRecord statsData,
            @NotNull Callback<SubmitStatRecordResult> callback);

    /**
     * Retrieves the value of an aggregated stat by its name.
     */
    void getAggregatedStat(
            @NotNull String aggregatedStatName,
            @NotNull Callback<AggregatedStat> callback);
}
