package com.netflix.games.progression.leaderboards;

import com.netflix.games.Callback;

import org.jetbrains.annotations.NotNull;

import annotations.ApiDescriptor;

/**
 * Methods for interacting with leaderboards.
 */
@ApiDescriptor
public interface LeaderboardsApi {

    /**
     * Data about the leaderboard. Check {@link LeaderboardInfo} for what is available.
     *
     * @param leaderboardId The <u>id</u> of the requested leaderboard.
     * @param option The fetch option to use.
     */
    void getLeaderboardInfo(
            @NotNull String leaderboardId,
            @NotNull LeaderboardOption option,
            @NotNull Callback<LeaderboardInfo> callback);

    /**
     * The player's own entry. See {@link LeaderboardEntry} for the data that's available for an
     * entry.
     *
     * @param leaderboardId The <u>id</u> of the requested leaderboard.
     * @param option The fetch option to use.
     */
    void getPlayerLeaderboardEntry(
            @NotNull String leaderboardId,
            @NotNull LeaderboardOption option,
            @NotNull Callback<LeaderboardEntry> callback);

    /**
     * Fetches the entries around the player. See {@link LeaderboardPage} for more information.
     *
     * @param leaderboardId The <u>id</u> of the requested leaderboard.
     * @param count The number of entries to request.
     * @param option The fetch option to use.
     */
    void getPlayerCentricLeaderboardEntries(
            @NotNull String leaderboardId,
            int count,
            @NotNull LeaderboardOption option,
            @NotNull Callback<LeaderboardPage> callback);

    /**
     * Fetches the top ranking entries.
     *
     * @param leaderboardId The <u>id</u> of the requested leaderboard.
     * @param count The number of top entries to request.
     * @param option The fetch option to use.
     */
    void getTopLeaderboardEntries(
            @NotNull String leaderboardId,
            int count,
            @NotNull LeaderboardOption option,
            @NotNull Callback<LeaderboardPage> callback);

    /**
     * Loads more entries by cursor.
     *
     * @param windowId The window the cursor belongs to.
     * @param cursor The cursor to continue from.
     * @param count The number of entries to request.
     * @param direction The direction to load in.
     * @param option The fetch option to use.
     */
    void getMoreLeaderboardEntries(
            @NotNull String windowId,
            @NotNull String cursor,
            int count,
            @NotNull FetchDirection direction,
            @NotNull LeaderboardOption option,
            @NotNull Callback<LeaderboardPage> callback);
}
