/*
 * Derives app foreground/background state and SDK UI visibility from activity lifecycle callbacks
 * and forwards the transitions to listeners. The app counts as foreground while startedActivities
 * is non-empty. onActivityStarted and onActivityStopped fire onAppForeground or onAppBackground
 * only when that set moves between empty and non-empty. A separate counter of started
 * SdkBaseActivity instances sends SdkUiListener callbacks only when it moves between zero and one.
 * onActivityResumed records the current activity weakly and hands it to every availability
 * listener.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.ui.SdkUiVisibility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helper class to track app visibility/state changes.
 * 
 */
public final class AppVisibilityTracker extends SimpleActivityLifecycleCallbacks implements AppForegroundTracker, ActivityTracker, SdkUiVisibility {

    /** Count of resumed activities, starting at one. **/
    private final AtomicInteger resumedCount = new AtomicInteger(1);

    /**
     * Stores activity hashCodes rather than activities, so no activity is kept alive here. A
     * repeated start of the same activity is ignored. Two different activities with the same
     * hashCode would count as one.
     */
    private final Set<Integer> startedActivities = new HashSet<Integer>();
    private final AtomicInteger sdkActivitiesVisibleCount = new AtomicInteger();
    private final List<AppStateListener> appStateListeners = Collections
            .synchronizedList(new ArrayList<AppStateListener>());
    private final Set<ActivityAvailabilityListener> activityAvailabilityListeners = Collections
            .synchronizedSet(new HashSet<ActivityAvailabilityListener>());

    private final List<SdkUiVisibility.SdkUiListener> sdkUiListeners = Collections.synchronizedList(
            new ArrayList<SdkUiVisibility.SdkUiListener>());
    /**
     * Weak so that a destroyed activity can still be collected. getCurrentActivity returns null
     * before the first resume and after collection.
     */
    private WeakReference<Activity> currentActivity;

    public AppVisibilityTracker() {
        Log.debug("nf_appVisible",
                "AppStateChanged:: Changing app state from none to foreground");
    }

    @Override
    public Activity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity.get();
        }
        return null;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        super.onActivityResumed(activity);
        resumedCount.incrementAndGet();
        // Replaced on every resume, so it points at the most recently resumed activity.
        // onActivityPaused does not clear it.
        currentActivity = new WeakReference<>(activity);
        Log.debug("nf_appVisible", "send onActivity:: activityAvailabilityListeners ");
        // Iterating a synchronized set requires holding its lock. The lock is reentrant, so a
        // listener that adds or removes availability listeners inside onActivity makes the HashSet
        // iterator throw ConcurrentModificationException.
        synchronized (activityAvailabilityListeners) {
            for(ActivityAvailabilityListener activityAvailabilityListener: activityAvailabilityListeners){
                final Activity currentActivity = getCurrentActivity();
                if(currentActivity != null)
                    activityAvailabilityListener.onActivity(currentActivity);
            }

        }
        Log.verbose("nf_appVisible", "onActivityResumed " + activity.getClass().getCanonicalName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        Log.verbose("nf_appVisible", "onActivityPaused " + activity.getClass().getCanonicalName());
        // Undoes the increment from onActivityResumed, so each resume/pause pair nets zero on top
        // of the starting value of one.
        resumedCount.decrementAndGet();
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        Log.debugFormat("nf_appVisible", "onActivityStarted %s", activity.getClass()
                .getCanonicalName());
        // Do not count it if it is already marked as visible

        if (startedActivities.contains(activity.hashCode())) {
            Log.debugFormat("nf_appVisible", "onActivityStarted %s alreadyDone", activity
                    .getClass().getCanonicalName());
            return;
        }
        if(activity instanceof SdkBaseActivity) {
            Log.debug("nf_appVisible",
                    "visible mSdkActivitiesVisibleCount = " + sdkActivitiesVisibleCount.get());
            // Only the step from zero to one notifies listeners. For example, the first SDK
            // activity goes 0→1 and sends onSdkUiVisible, while a second one goes 1→2 and sends
            // nothing.
            boolean networkUiWasVisible = sdkActivitiesVisibleCount.get() > 0;
            sdkActivitiesVisibleCount.incrementAndGet();
            if (!networkUiWasVisible) {
                Log.debug("nf_appVisible",
                        "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from hidden to visible");
                for (SdkUiVisibility.SdkUiListener listener : sdkUiListeners) {
                    listener.onSdkUiVisible();
                }
            } else {
                Log.debug("nf_appVisible",
                        "sendNetflixUiChange: SDK UI from visible to visible");
            }
        }

        // Checked before the add, so it detects the empty-to-non-empty edge. For example, if A
        // starts while the set is empty, listeners get onAppForeground. If B then starts while A
        // is present, no event is sent.
        final boolean wasInBackground = startedActivities.isEmpty();
        startedActivities.add(activity.hashCode());

        if (wasInBackground) {
            Log.debug("nf_appVisible",
                    "Application was in background, send AppInForegroundEvent");
            if (!startedActivities.isEmpty()) {
                synchronized (appStateListeners) {
                    for(AppStateListener appStateListener : appStateListeners){
                        appStateListener.onAppForeground(this);
                    }

                }

            }
        } else {
            Log.debug("nf_appVisible",
                    "Application was already in foreground, do NOT send event");
        }

        // Reached only on the first start of an activity, because a repeated start returns early
        // above. It runs after the foreground listeners.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.debugFormat("nf_appVisible", "onActivityStopped %s", activity.getClass()
                .getCanonicalName());
        if(activity instanceof SdkBaseActivity) {
            Log.debug("nf_appVisible",
                    "hidden mSdkActivitiesVisibleCount = " + sdkActivitiesVisibleCount.get());
            sdkActivitiesVisibleCount.decrementAndGet();
            // Notifies only on reaching zero. For example, two SDK activities stopping go 2→1,
            // which only logs a warning, and then 1→0, which sends onSdkUiHidden.
            if (sdkActivitiesVisibleCount.get() > 0) {
                Log.warn("nf_appVisible", "sendNetflixUiChange: SDK UI from hidden to hidden?");
                // Still some SDK UI (activity) is visible
            } else {
                Log.debug("nf_appVisible",
                        "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from visible to hidden, report");
                for (SdkUiVisibility.SdkUiListener listener : sdkUiListeners) {
                    listener.onSdkUiHidden();
                }
            }
        }

        final boolean wasInForeground = !startedActivities.isEmpty();
        // Removing a hashCode that is not present changes nothing, so a stop without a recorded
        // start leaves the set intact.
        startedActivities.remove(activity.hashCode());

        if (wasInForeground) {
            Log.debug("nf_appVisible",
                    "Application was in foreground, send AppInBackgroundEvent");
            // True only when the last started activity stops. For example, if A and B are started
            // and A stops, no event is sent; when B then stops, listeners get onAppBackground.
            if (startedActivities.isEmpty()) {
                synchronized (appStateListeners) {
                    for(AppStateListener appStateListener: appStateListeners){
                        appStateListener.onAppBackground(this);
                    }

                }
            }
        } else {
            Log.debug("nf_appVisible",
                    "Application was already in background, do NOT send event");
        }
    }

    @Override
    public boolean isInForeground() {
        return !startedActivities.isEmpty();
    }

    @Override
    public boolean isInBackground() {
        return startedActivities.isEmpty();
    }

    @Override
    public void addAppStateListener(final AppStateListener listener) {
        // The contains check keeps each listener registered once. The check and the add are two
        // separate calls and are not atomic together.
        if (!appStateListeners.contains(listener)) {
            appStateListeners.add(listener);
        }
    }

    @Override
    public void addActivityAvailabilityListener(final ActivityAvailabilityListener listener) {
        // Duplicates are dropped by the set using the listener's equals and hashCode.
        activityAvailabilityListeners.add(listener);
    }

    @Override
    public void removeAppStateListener(final AppStateListener listener) {
        appStateListeners.remove(listener);
    }

    @Override
    public void removeActivityAvailabilityListener(final ActivityAvailabilityListener listener) {
        activityAvailabilityListeners.remove(listener);
    }

    @Override
    public void addSdkUiListener(SdkUiVisibility.SdkUiListener listener) {
        if (!sdkUiListeners.contains(listener)) {
            sdkUiListeners.add(listener);
        }
    }

    @Override
    public boolean isSdkUiVisible() {
        // True while at least one SdkBaseActivity start is counted and not yet matched by a stop.
        return sdkActivitiesVisibleCount.get() > 0;
    }
}
