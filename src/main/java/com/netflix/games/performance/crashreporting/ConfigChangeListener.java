/*
 * Listener registered through registerConfigChangeListener; onConfigChanged receives a
 * CrashReporterConfig.
 */
package com.netflix.games.performance.crashreporting;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

@ApiDescriptor
public interface ConfigChangeListener {
    void onConfigChanged(@NotNull CrashReporterConfig config);
}
