/*
 * The work SharedPrefs.runInBackground hands to its thread: it writes the SDK's preferences to
 * disk (SharedPrefs.flushPreferences).
 */
package com.netflix.mediaclient.util;

import android.content.Context;

public final class BackgroundTask implements Runnable {
    private final Context context;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SharedPrefs.flushPreferences(context);
    }
}
