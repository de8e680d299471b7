/*
 * Checks which thread is running by comparing its Looper with the main Looper. It also holds a
 * shared Handler that posts work to the main thread. The assert methods throw
 * IllegalStateException on the wrong thread and return true otherwise.
 */
package com.netflix.mediaclient.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        // A thread with no Looper gets null here, so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean assertOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on main thread when we should be there!");
        }
        return true;
    }

    public static boolean assertNotOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("On main thread when we should NOT be theres!");
        }
        return true;
    }
}
