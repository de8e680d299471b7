/*
 * Estimates server time from a base time and the wall-clock time it was paired with. Both are kept
 * in static fields and are loaded from shared preferences the first time they are needed. The keys
 * and log text are static strings that init assigns when the class loads.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;

import app.platform.agent.PlatformContext;

public abstract class ServerClock {
    static String logTag = "";
    static String syncLogMessage = "";
    public static long syncBaseTime;
    public static long syncWallClock;
    static String wallClockKey = "";
    static String baseTimeKey = "";

    /**
     * Estimates server time as the stored base time plus the wall-clock time elapsed since the
     * stored sync point; base and sync point are loaded from preferences on first use.
     */
    public static long getEstimatedServerTime() {
        // Zero means not yet loaded. Loading is retried on every call while the value stays zero,
        // including when no context is available.
        if (syncBaseTime == 0) {
            if (Log.enabled) {
                Log.warn(logTag, syncLogMessage);
            }

            long now = System.currentTimeMillis();

            Context ctx = null;
            if (PlatformContext.getPlatformContext() != null) {
                ctx = PlatformContext.getPlatformContext().getContext();
            }
            if (ctx != null) {
                syncBaseTime = SharedPrefs.getLong2(ctx, baseTimeKey, now);
                syncWallClock = SharedPrefs.getLong2(ctx, wallClockKey,now);
            }
        }

        // With a base of 1000 and a sync point of 500, a clock reading of 800 gives 1300. Without
        // a context both fields stay 0, so the result is just the current time.
        long elapsedTime = System.currentTimeMillis() - syncWallClock;

        if (elapsedTime >= 0) {
            return syncBaseTime + elapsedTime;
        }

        // A negative elapsed time means the clock is now behind the sync point. In that case
        // elapsed time is measured from the platform start time, or from 0 when there is no
        // platform context.
        elapsedTime = System.currentTimeMillis() - (PlatformContext.getPlatformContext() != null ? PlatformContext.getPlatformContext().getStartTime() : 0);
        return syncBaseTime + elapsedTime;

    }

    static {
        init(false);
    }

    public static void init(boolean force) {
        if (force) init(false);

        logTag = StringDecoder.decode("");
        wallClockKey = StringDecoder.decode("");
        baseTimeKey = StringDecoder.decode("");
        syncLogMessage = StringDecoder.decode("");
    }
}
