package com.netflix.games.performance.crashreporting;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * The Crash Reporting API is used by the game to provide additional context when a
 * crash is captured from the game.
 */
@ApiDescriptor
public interface CrashReportingApi {
    /**
     * Add key value pair to be reported.
     *
     * @param key   Key for your data.
     * @param value Value for your data.
     */
    void addAttribute(@NotNull String key, @NotNull String value);

    /**
     * Add breadcrumb events to tag the events leading up to a crash.
     *
     * @param message A log string.
     */
    void leaveBreadcrumb(@NotNull String message);

    /**
     * Allows the game to capture handled error while managing the error in the game gracefully.
     *
     * @param error Any exception type.
     */
    void logHandledException(@NotNull Throwable error);
}
