/*
 * Logging helpers. One decides whether a queued log event is too old to send, by comparing its
 * creation time plus a maximum age with the current clock. The other reports an OutOfMemoryError
 * as a handled-exception event and swallows any failure while doing so.
 */
package com.netflix.mediaclient.util;

import com.netflix.cl.Logger;
import com.netflix.cl.model.Data;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;

public final class ExceptionLogger {
    static {
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            if (stackTraceElement.getClassName().equals(ExceptionLogger.class.getName())) {
                break;
            }
        }
    }

    private ExceptionLogger() {
    }

    public static boolean shouldDropEvent(com.netflix.mediaclient.util.logging.event.LogEvent event, long maxAgeMs) {
        if (event == null) {
            return true;
        }
        long createdMs = event.getCreatedTimeMs();
        com.netflix.games.internal.TimeProvider timeProvider = com.netflix.games.internal.TimeProvider.INSTANCE;
        // Age is checked inclusively: with maxAgeMs of 86,400,000, an event created exactly 24
        // hours ago is dropped. The log shows whole hours, so 25.9 hours prints as 25.
        if (com.netflix.games.internal.TimeProvider.clock.currentTimeMs() >= createdMs + maxAgeMs) {
            if (Log.isLoggable()) {
                StringBuilder sb = new StringBuilder("Drop event created ");
                timeProvider = com.netflix.games.internal.TimeProvider.INSTANCE;
                Log.debug("nf_log", sb.append((com.netflix.games.internal.TimeProvider.clock.currentTimeMs() - event.getCreatedTimeMs()) / 3600000).append(" hours ago. Older than ").append(maxAgeMs / 3600000).append(" hours.").toString());
            }
            return true;
        }
        return false;
    }

    public static void logOutOfMemory(OutOfMemoryError outOfMemoryError) {
        // Collection is requested first, so that building the report has a better chance of
        // finding memory.
        System.gc();
        try {
            Data error = ExtCLUtils.toError("handledException", null, outOfMemoryError);
            if (error != null) {
                Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, error.toJSONObject().toString()));
            }
        } catch (Throwable th) {
            Log.error("nf_log", th, "Failed to add handled exception, just drop it!");
        }
    }
}
