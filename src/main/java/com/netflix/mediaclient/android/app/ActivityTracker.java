/*
 * The app's activities as the achievements UI and the headless commands wait for them: the current
 * one, and listeners told of each activity that becomes available (AppVisibility's availability
 * listeners, under the names these callers use).
 */
package com.netflix.mediaclient.android.app;

public interface ActivityTracker extends AppVisibility {
    interface ActivityListener extends AppVisibility.ActivityAvailabilityListener {
    }

    default void addListener(ActivityListener listener) {
        addActivityAvailabilityListener(listener);
    }

    default void removeListener(ActivityListener listener) {
        removeActivityAvailabilityListener(listener);
    }

    default void addActivityListener(ActivityListener listener) {
        addActivityAvailabilityListener(listener);
    }

    default void removeActivityListener(ActivityListener listener) {
        removeActivityAvailabilityListener(listener);
    }
}
