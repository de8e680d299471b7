/*
 * Both methods lock the SyncPlaceholder class object, so calls to them never run at the same time.
 */
package com.netflix.mediaclient.util;

// Empty synchronized methods; calling them only acquires and releases the class lock.
public final class SyncPlaceholder {

    public static synchronized void syncFirst() {
    }

    public static synchronized void syncSecond() {
    }
}
