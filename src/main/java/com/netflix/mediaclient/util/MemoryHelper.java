/*
 * The memory state the client-logging sender reads when a request runs out of memory; nothing in
 * the SDK sets it, so it stays 0.
 */
package com.netflix.mediaclient.util;

public final class MemoryHelper {
    public static int state;

    private MemoryHelper() {
    }
}
