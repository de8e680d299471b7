/*
 * The time offset the client-logging cache reads during its eviction pass; nothing in the SDK sets
 * it, so it stays 0.
 */
package com.netflix.mediaclient.util;

public final class TimeHelper {
    public static int offset;

    private TimeHelper() {
    }
}
