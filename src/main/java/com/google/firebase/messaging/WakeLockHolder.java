/*
 * Keeps one shared, reference-counted wake lock that is acquired when an intent is handed off and
 * released when that hand-off finishes. sendWakefulIntent and startWakefulService both create the
 * lock lazily, tag the intent with a boolean extra and acquire once per untagged intent.
 * completeWakefulIntent clears the tag and releases, whether it is called from a task's completion
 * listener or directly. All lock state is read and changed under syncObject.
 */
package com.google.firebase.messaging;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.stats.WakeLock;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeUnit;

/**
 * Holds methods for getting and releasing Wakelocks
 */
final class WakeLockHolder {
    /**
     * One minute, 60,000 ms; each acquire lapses after this even if no matching release arrives.
     */
    static final long wakeLockTimeout = TimeUnit.MINUTES.toMillis(1);
    @GuardedBy("WakeLockHolder.syncObject")
    private static WakeLock wakeLock;
    private static final Object syncObject = new Object();

    @GuardedBy("WakeLockHolder.syncObject")
    private static void initWakeLock(Context context) {
        if (wakeLock == null) {
            wakeLock = new WakeLock(context, 1, "wake:com.google.firebase.iid.WakeLockHolder");
            // Reference counting lets several intents hold the lock at once, and it stays held
            // until releases match acquires.
            wakeLock.setReferenceCounted(true);
        }
    }

    static void completeWakefulIntent(@NonNull Intent intent) {
        synchronized (syncObject) {
            // Clearing the tag before releasing means a second call with the same intent finds it
            // untagged and does not release twice.
            if (wakeLock != null && isWakefulIntent(intent)) {
                setWakefulIntent(intent, false);
                wakeLock.release();
            }
        }
    }

    @VisibleForTesting
    static boolean isWakefulIntent(@NonNull Intent intent) {
        return intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
    }

    private static void onTaskComplete(Intent intent, Task task) {
        completeWakefulIntent(intent);
    }

    @SuppressLint({"TaskMainThread"})
    static void sendWakefulIntent(Context context, c1_2 store, Intent intent) {
        synchronized (syncObject) {
            initWakeLock(context);
            boolean isWakefulIntent = isWakefulIntent(intent);
            setWakefulIntent(intent, true);
            // An intent that is already tagged has an acquire outstanding, so only untagged
            // intents add to the count.
            if (!isWakefulIntent) {
                wakeLock.acquire(wakeLockTimeout);
            }
            // The listener runs when the task returned by store.c(intent) finishes, whether it
            // succeeds or fails, and that drops this intent's count.
            store.c(intent).addOnCompleteListener(task -> onTaskComplete(intent, task));
        }
    }

    private static void setWakefulIntent(@NonNull Intent intent, boolean set) {
        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", set);
    }

    static ComponentName startWakefulService(@NonNull Context context, @NonNull Intent intent) {
        synchronized (syncObject) {
            initWakeLock(context);
            boolean isWakefulIntent = isWakefulIntent(intent);
            setWakefulIntent(intent, true);
            ComponentName startService = context.startService(intent);
            // If no service was started, nothing is acquired and null is returned.
            if (startService == null) {
                return null;
            }
            if (!isWakefulIntent) {
                wakeLock.acquire(wakeLockTimeout);
            }
            return startService;
        }
    }
}
