/*
 * Formats epoch milliseconds as an ISO-8601 UTC instant; for example, 1500 becomes
 * "1970-01-01T00:00:01.500Z".
 */
package com.netflix.mediaclient.util;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class IsoTimeFormatter {
    public static String format(long timeMs) {
        // The loop retries only after swapping in the current time, so a value that cannot be
        // formatted yields now rather than an exception.
        while (true) {
            try {
                return Instant.ofEpochMilli(timeMs).atZone(ZoneId.of("UTC")).format(DateTimeFormatter.ISO_INSTANT);
            } catch (Exception e) {
                // Fall back to the current time if the given one cannot be formatted
                timeMs = com.netflix.games.internal.Clocks.INSTANCE.getClock().currentTimeMillis();
            }
        }
    }
}
