/*
 * Decides whether the app is in the foreground by keeping the hash codes of started activities,
 * and separately counts started SdkBaseActivity instances. onActivityStarted and onActivityStopped
 * update this shared state. They call AppStateListener callbacks only when the hash set goes from
 * empty to non-empty or back, and ParseError listeners only when the SDK count crosses zero.
 * isInForeground, isInBackground and NetworkError read the same state.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppVisibilityMonitor extends Request implements AppVisibility, com.netflix.nfgsdk.a.NoConnectionError {
    
    /**
     * Starts at 1, rises by one on each onActivityCreated and falls by one on each
     * onActivityDestroyed; getActivityCount returns it unchanged.
     */
    private final AtomicInteger activityCount = new AtomicInteger(1);
    // Hash codes of activities that are currently started
    private final Set<Integer> startedActivityHashes = new HashSet<>();
    // Number of started SDK activities
    private final AtomicInteger sdkActivityCount = new AtomicInteger();
    
    /**
     * Listeners told of foreground and background changes; addListener skips a listener already
     * present by equals, so each is called once per change.
     */
    private final List<AppVisibility.AppStateListener> listeners = Collections.synchronizedList(new ArrayList<AppVisibility.AppStateListener>());
    /**
     * Listeners filled by AuthFailureError; they get NoConnectionError when the SDK count leaves
     * zero and ParseError when a stop brings it down from above zero.
     */
    private final List<com.netflix.nfgsdk.a.NoConnectionError.ParseError> sdkUiListeners = Collections.synchronizedList(new ArrayList<com.netflix.nfgsdk.a.NoConnectionError.ParseError>());
    
    public AppVisibilityMonitor(PlatformClientContext context) {
        Log.log("nf_appVisible", "AppStateChanged:: Changing app state from none to foreground");
        context.NetworkError();
    }
    
    public void AuthFailureError(@NonNull com.netflix.nfgsdk.a.NoConnectionError.ParseError listener) {
        if (!sdkUiListeners.contains(listener))
            sdkUiListeners.add(listener);
    }
    
    public boolean isInForeground() {
        // Foreground here means at least one started hash is still recorded; paused and resumed
        // callbacks never touch the set.
        boolean inForeground = startedActivityHashes.size() > 0;
        Log.log("nf_appVisible", "isApplicationInForeground: %b", inForeground);
        return inForeground;
    }
    
    public void addListener(AppVisibility.AppStateListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public boolean isInBackground() {
        return !isInForeground();
    }

    public int getActivityCount() {
        return activityCount.get();
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        activityCount.incrementAndGet();
    }

    public void onActivityDestroyed(Activity activity) {
        activityCount.decrementAndGet();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        Log.log("nf_appVisible", "onActivityPaused " + activity.getClass().getCanonicalName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        Log.log("nf_appVisible", "onActivityResumed " + activity.getClass().getCanonicalName());
    }

    public void onActivityStarted(Activity activity) {
        Log.log("nf_appVisible", "onActivityStarted %s", activity.getClass().getCanonicalName());
        // A repeat start of a recorded activity returns here, so the SDK count, the listener
        // events and the state manager call are not repeated; notifyActivityStarted depends on
        // this.
        if (this.startedActivityHashes.contains(activity.hashCode())) {
            Log.log("nf_appVisible", "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
            return;
        }
        
        if (activity instanceof SdkBaseActivity) {
            // Read before the increment so listeners fire only on the 0 to 1 change; a second SDK
            // activity starting at count 1 only logs.
            boolean wasVisible = sdkActivityCount.get() > 0;
            sdkActivityCount.incrementAndGet();
            if (!wasVisible) {
                Log.log("nf_appVisible", "sendNetflixUiChange: SDK UI (activity) from hidden to visible");
                for (com.netflix.nfgsdk.a.NoConnectionError.ParseError sdkListener : this.sdkUiListeners)
                    sdkListener.NoConnectionError();
            } else
                Log.log("nf_appVisible", "sendNetflixUiChange: SDK UI from visible to visible");
        }
        
        // Captured before the add. Example: starting A on an empty set adds A and sends
        // onAppForeground; starting B with {A} sends nothing.
        boolean appInBackground = this.startedActivityHashes.size() <= 0;
        int activityHash = activity.hashCode();
        
        this.startedActivityHashes.add(activityHash);
        if (appInBackground) {
            Log.log("nf_appVisible", "Application was in background, send AppInForegroundEvent");
            if (isInForeground()) {
                for (AppVisibility.AppStateListener l : listeners) {
                    l.onAppForeground(this);
                }
            }
        } else
            Log.log("nf_appVisible", "Application was already in foreground, do NOT send event");
        
        // Runs for every first start of an activity, whether or not the app state changed.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    public void onActivityStopped(Activity activity) {
        Log.log("nf_appVisible", "onActivityStopped %s", activity.getClass().getCanonicalName());
        
        if (activity instanceof SdkBaseActivity) {
            // Checked before the decrement, which runs in both branches; ParseError listeners fire
            // only when the count was above zero.
            boolean wasVisible = sdkActivityCount.get() > 0;
            sdkActivityCount.decrementAndGet();
            if (wasVisible) {
                Log.log("nf_appVisible", "sendNetflixUiChange: SDK UI (activity) from visible to hidden, report");
                for (com.netflix.nfgsdk.a.NoConnectionError.ParseError sdkListener : this.sdkUiListeners)
                    sdkListener.ParseError();
            } else
                Log.log("nf_appVisible", "sendNetflixUiChange: SDK UI from hidden to hidden?");
        }
        
        // Size before removal. With A and B started, stopping B leaves {A} and sends nothing,
        // while stopping A empties the set and sends onAppBackground. Stopping an activity whose
        // hash is absent removes nothing.
        boolean inForeground = this.startedActivityHashes.size() > 0;
        int activityHash = activity.hashCode();
        
        this.startedActivityHashes.remove(activityHash);
        if (inForeground) {
            Log.log("nf_appVisible", "Application was in foreground, send AppInBackgroundEvent");
            if (!isInForeground()) {
                for (AppVisibility.AppStateListener listener : listeners) {
                    Log.log("nf_appVisible", "sendAppInBackgroundEvent:: listener: %s ", listener.getClass().getSimpleName());
                    listener.onAppBackground(this);
                }
            }
            return;
        }
        Log.log("nf_appVisible", "Application was already in background, do NOT send event");
    }

    public void notifyActivityStarted(Activity activity)
    {
        onActivityStarted(activity);
    }

    public boolean NetworkError() {
        // Reads only the SDK counter, not the overall foreground set.
        return sdkActivityCount.get() > 0;
    }

}
