package com.netflix.mediaclient.android.app;

import android.app.Activity;

/**
 * Interface to get information about app state.
 *
 */
public interface AppVisibility {
    /**
     * Get activity that is in foreground.
     *
     * @return {@link Activity} that is in foreground, null if no activity.
     */
    Activity getCurrentActivity();

    /**
     * @return true if the app is in background, false otherwise.
     */
    boolean isInBackground();

    /**
     * @return true if the app is in foreground, false otherwise.
     */
    boolean isInForeground();

    /**
     * To get notified about app visibility events.
     *
     */
    interface AppStateListener {
        /**
         * Called when application is in background.
         *
         * @param appVisibility instance that changed state
         */
        void onAppBackground(AppVisibility appVisibility);

        /**
         * Called when application is in foreground.
         *
         * @param appVisibility instance that changed state
         */
        void onAppForeground(AppVisibility appVisibility);
    }

    /**
     * To get notified when an activity becomes available.
     */
    interface ActivityAvailabilityListener {
        /**
         * Called when activity is active and available.
         *
         * @param activity activity that is visible
         */
        void onActivity(Activity activity);
    }

    /**
     * Adds listener to this instance, if not already registered.
     *
     * @param listener listener to add
     */
    void addAppStateListener(AppVisibility.AppStateListener listener);

    /**
     * Removes listener from this instance.
     *
     * @param listener listener to remove
     */
    void removeAppStateListener(AppVisibility.AppStateListener listener);

    /**
     * Adds {@link ActivityAvailabilityListener} to this instance.
     *
     * @param listener listener to add
     */
    void addActivityAvailabilityListener(AppVisibility.ActivityAvailabilityListener listener);

    /**
     * Removes listener from this instance.
     *
     * @param listener listener to remove
     */
    void removeActivityAvailabilityListener(AppVisibility.ActivityAvailabilityListener listener);
}
