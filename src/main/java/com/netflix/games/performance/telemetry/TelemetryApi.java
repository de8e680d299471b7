package com.netflix.games.performance.telemetry;

import com.netflix.games.events.InGameEvent;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * Lets the game check whether player attribution is enabled and report in-game events to the SDK.
 */
@ApiDescriptor
public interface TelemetryApi {

    /**
     * Returns if the player attribution feature is enabled.
     *
     * @return True if the player attribution feature is enabled.
     */
    boolean shouldEnablePlayerAttribution();

    /**
     * Reports an in game event.
     *
     * @param event in game event.
     */
    void logEvent(@NotNull InGameEvent event);
}
