package com.netflix.games.performance.crashreporting;

import org.jetbrains.annotations.NotNull;

import java.io.File;

import api.ApiDescriptor;

/**
 * Extra crash reporting hooks: config change listener registration, a forced crash, the
 * symbolication id and current config.
 */
@ApiDescriptor
public interface CrashReportingExtendedApi {
    /**
     * Register listener for configuration changes.
     */
    void registerConfigChangeListener(@NotNull ConfigChangeListener configChangeListener);

    /**
     * Force a crash.
     */
    void forceCrash();

    /**
     * Get the id used for symbolication.
     */
    @NotNull
    String getSymbolicationId();

    /**
     * Get config for crash reporting.
     *
     * @return config for crash reporting.
     */
    @NotNull
    CrashReporterConfig getCrashReporterConfig();

    /**
     * Attach a file to the crash reports that follow.
     */
    void addAttachment(@NotNull File file);

    /**
     * Remove every attached file.
     */
    void removeAllAttachments();
}
