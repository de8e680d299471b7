/*
 * sendCLEvent takes an event's name parts and its data as two non-null strings.
 */
package com.netflix.games.performance.telemetry;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

@ApiDescriptor
public interface TelemetryExtendedApi {
    void sendCLEvent(@NotNull String eventNameParts, @NotNull String eventData);
}
