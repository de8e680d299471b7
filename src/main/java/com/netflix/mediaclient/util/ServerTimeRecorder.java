/*
 * Estimates the server's current time from one recorded pair: a server time and the device clock
 * reading taken when it arrived. recordServerTime keeps the pair in static fields and in
 * preferences. estimateServerTimeMs reloads the pair from preferences while the static server time
 * is still 0, then adds the device time elapsed since the recording to the recorded server time.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;

public final class ServerTimeRecorder {
    private static long recordedDeviceTimeMs;
    private static long recordedServerTimeMs;

    public static void recordServerTime(Context context, long serverTimeMs) {
        recordedServerTimeMs = serverTimeMs;
        com.netflix.games.internal.TimeProvider timeProvider = com.netflix.games.internal.TimeProvider.INSTANCE;
        recordedDeviceTimeMs = com.netflix.games.internal.TimeProvider.clock.currentTimeMs();
        PreferenceUtils.putLong(context, "netflix_server_time_ms", recordedServerTimeMs);
        PreferenceUtils.putLong(context, "netflix_device_time_ms", recordedDeviceTimeMs);
        if (Log.isLoggable()) {
            Log.debugFormat("Time", "Time.recordServerTimeMs: currentMs: %d, serverTime: %d", Long.valueOf(recordedDeviceTimeMs), Long.valueOf(recordedServerTimeMs));
        }
    }

    @Deprecated
    public static long estimateServerTimeMs() {
        long fallbackStartMs = 0;
        Context context;
        com.netflix.games.internal.TimeProvider timeProvider;
        if (recordedServerTimeMs == 0) {
            if (Log.isLoggable()) {
                Log.info("Time", "server time was never recorded.");
            }
            timeProvider = com.netflix.games.internal.TimeProvider.INSTANCE;
            long nowMs = com.netflix.games.internal.TimeProvider.clock.currentTimeMs();
            if (com.netflix.mediaclient.service.ServiceManager.getInstance() != null) {
                context = com.netflix.mediaclient.service.ServiceManager.getInstance().getContext();
            } else {
                context = null;
            }
            if (context != null) {
                // With nothing saved, both defaults equal now, so elapsed starts near 0 and the
                // estimate follows the device clock; without a context the fields are left
                // unchanged.
                recordedServerTimeMs = PreferenceUtils.getLong(context, "netflix_server_time_ms", nowMs);
                recordedDeviceTimeMs = PreferenceUtils.getLong(context, "netflix_device_time_ms", nowMs);
            }
        }
        timeProvider = com.netflix.games.internal.TimeProvider.INSTANCE;
        // Example: server time 1,000,000 recorded when the device read 900,000; at device time
        // 905,000 elapsed is 5,000 and the estimate is 1,005,000.
        long elapsedMs = com.netflix.games.internal.TimeProvider.clock.currentTimeMs() - recordedDeviceTimeMs;
        long serverTimeMs;
        if (elapsedMs >= 0) {
            serverTimeMs = recordedServerTimeMs;
        } else {
            // Device clock went backwards since the recording; measure from the service start instead
            timeProvider = com.netflix.games.internal.TimeProvider.INSTANCE;
            // If there is no ServiceManager the start time falls back to 0, so elapsed becomes the
            // whole current device time.
            elapsedMs = com.netflix.games.internal.TimeProvider.clock.currentTimeMs()
                    - (com.netflix.mediaclient.service.ServiceManager.getInstance() != null
                    ? com.netflix.mediaclient.service.ServiceManager.getInstance().getStartTimeMs() : fallbackStartMs);
            serverTimeMs = recordedServerTimeMs;
        }
        return serverTimeMs + elapsedMs;
    }
}
