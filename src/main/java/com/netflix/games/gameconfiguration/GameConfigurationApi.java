package com.netflix.games.gameconfiguration;

import com.netflix.games.Callback;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

/**
 * Lets the game read the player's experimentation configuration.
 */
public interface GameConfigurationApi {

    /**
     * Retrieves the experimentation player configuration.
     *
     * @param context  custom context sent with the request.
     * @param callback receives the configuration as a JSON string.
     */
    void getExperimentationPlayerConfig(@NotNull Map<String, String> context, @NotNull Callback<String> callback);
}
