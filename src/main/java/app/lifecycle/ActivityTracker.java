/*
 * Tracks which activities are started and resumed, using the lifecycle callbacks, and turns those
 * events into higher-level notifications. Started activities are kept as hash codes in a set. When
 * the set goes from empty to non-empty, visibility listeners get onFirstActivityStarted; when it
 * becomes empty again, they get onAllActivitiesStopped. A separate count of SdkBaseActivity
 * instances drives the UI listeners: the first such start sends the shown callback, and the stop
 * that brings the count to zero sends the hidden callback. Each resume stores the activity in a
 * weak reference and passes it to the resume listeners.
 */
package app.lifecycle;

import android.app.Activity;

import app.ui.UiListener;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityTracker extends LifecycleCallbacksBase implements ActivityObserver {

    static String otherActivityStartedMessage;

    static String stoppedSdkCountPrefix;

    static String noStartedActivitiesMessage;

    static String alreadyStartedFormat;

    static String resumedMessage;

    static String startedSdkCountPrefix;

    static String sdkUiAlreadyShownMessage;

    static String resumedActivityPrefix;

    static String startedFormat;

    static String netflixUiHiddenMessage;

    static String createdMessage;

    static String pausedActivityPrefix;

    static String stoppedFormat;

    static String activityRemovedMessage;

    static String hasStartedActivitiesFormat;

    static String sdkActivitiesRemainingMessage;

    static String notifyListenerFormat;

    static String firstActivityStartedMessage;

    static String TAG;

    static String netflixUiShownMessage;

    /**
     * Held weakly so the tracker does not keep a finished activity reachable. It is read only
     * through getCurrentActivity, which returns null before the first resume or once the referent
     * is cleared.
     */
    public WeakReference currentActivity;

    // Hash codes of the activities that are currently started.
    public final HashSet startedActivities = new HashSet();

    /**
     * Counts SdkBaseActivity instances that have started and not yet stopped. A change from 0 to 1
     * means the SDK UI is shown, and a change from 1 to 0 means it is hidden.
     */
    public final AtomicInteger sdkActivityCount = new AtomicInteger();

    /**
     * A synchronized list; onActivityStarted and onActivityStopped hold its lock while iterating
     * it, as synchronizedList requires for iteration.
     */
    public final List visibilityListeners = Collections.synchronizedList(new ArrayList());

    /**
     * Raised on resume and lowered on pause. Because it starts at 1, one resume with no pause
     * leaves it at 2.
     */
    public final AtomicInteger resumedCount = new AtomicInteger(1);

    /**
     * A Set, so a listener added twice is held once. onActivityResumed iterates it under its own
     * lock.
     */
    public final Set resumeListeners = Collections.synchronizedSet(new HashSet());

    /**
     * Duplicates are kept out by the contains check in addUiListener.
     */
    public final List uiListeners = Collections.synchronizedList(new ArrayList());

    static {
        // Runs when the class loads, so the log strings are set before any constructor or callback
        // uses TAG.
        initStrings(false);
    }

    public ActivityTracker(PlatformClientContext platformClientContext) {
        Log.log(TAG, createdMessage);
        platformClientContext.appContext();
    }

    /**
     * With earlyReinit true, the recursive call with false assigns every field and then this body
     * assigns them all again, so either argument leaves the same fields set. Each value goes
     * through StatusCodeError2.decode, which builds its shared key table on first use.
     */
    public static void initStrings(boolean earlyReinit) {
        if (earlyReinit) {
            initStrings(false);
        }
        stoppedSdkCountPrefix = StatusCodeError2.decode("");
        noStartedActivitiesMessage = StatusCodeError2.decode("");
        alreadyStartedFormat = StatusCodeError2.decode("");
        resumedMessage = StatusCodeError2.decode("");
        startedSdkCountPrefix = StatusCodeError2.decode("");
        sdkUiAlreadyShownMessage = StatusCodeError2.decode("");
        resumedActivityPrefix = StatusCodeError2.decode("");
        startedFormat = StatusCodeError2.decode("");
        netflixUiHiddenMessage = StatusCodeError2.decode("");
        createdMessage = StatusCodeError2.decode("");
        pausedActivityPrefix = StatusCodeError2.decode("");
        stoppedFormat = StatusCodeError2.decode("");
        activityRemovedMessage = StatusCodeError2.decode("");
        hasStartedActivitiesFormat = StatusCodeError2.decode("");
        sdkActivitiesRemainingMessage = StatusCodeError2.decode("");
        notifyListenerFormat = StatusCodeError2.decode("");
        firstActivityStartedMessage = StatusCodeError2.decode("");
        TAG = StatusCodeError2.decode("");
        netflixUiShownMessage = StatusCodeError2.decode("");
        otherActivityStartedMessage = StatusCodeError2.decode("");
    }

    /**
     * A pause only lowers resumedCount; the started set and the current activity are left
     * unchanged.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d(TAG, new StringBuilder(pausedActivityPrefix).append(activity.getClass().getCanonicalName()).toString());
        this.resumedCount.decrementAndGet();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        this.resumedCount.incrementAndGet();
        // Stored before the listeners run, so getCurrentActivity inside the loop returns this
        // activity unless it has already been collected.
        this.currentActivity = new WeakReference(activity);
        Log.log(TAG, resumedMessage);
        synchronized (this.resumeListeners) {
            Iterator it = this.resumeListeners.iterator();
            while (it.hasNext()) {
                ResumeListener resumeListener = (ResumeListener) it.next();
                // Each listener receives the activity read back through the weak reference. If the
                // reference has been cleared, that listener is skipped.
                Activity activity2 = getCurrentActivity();
                if (activity2 != null) {
                    resumeListener.onActivityResumed(activity2);
                }
            }
        }
        Log.d(TAG, new StringBuilder(resumedActivityPrefix).append(activity.getClass().getCanonicalName()).toString());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        boolean visibleBefore;
        Log.log(TAG, startedFormat, activity.getClass().getCanonicalName());
        // A repeated start for a hash code already in the set returns here, so the SDK count, the
        // set and all listeners stay unchanged.
        if (this.startedActivities.contains(Integer.valueOf(activity.hashCode()))) {
            Log.log(TAG, alreadyStartedFormat, activity.getClass().getCanonicalName());
            return;
        }
        if (activity instanceof SdkBaseActivity) {
            Log.log(TAG, new StringBuilder(startedSdkCountPrefix).append(this.sdkActivityCount.get()).toString());
            // Read before the increment. A count of 0 gives false, so the shown callback fires and
            // the count becomes 1; a count of 2 only logs and becomes 3.
            if (this.sdkActivityCount.get() > 0) {
                visibleBefore = true;
            } else {
                visibleBefore = false;
            }
            this.sdkActivityCount.incrementAndGet();
            if (!visibleBefore) {
                Log.log(TAG, netflixUiShownMessage);
                Iterator it = this.uiListeners.iterator();
                while (it.hasNext()) {
                    ((UiListener) it.next()).onNetflixUiShown();
                }
            } else {
                Log.log(TAG, sdkUiAlreadyShownMessage);
            }
        }
        boolean firstActivity;
        // Checked before the add, so only the start that moves the set from empty to one entry
        // counts as first.
        if (this.startedActivities.size() > 0) {
            firstActivity = false;
        } else {
            firstActivity = true;
        }
        this.startedActivities.add(Integer.valueOf(activity.hashCode()));
        if (firstActivity) {
            Log.log(TAG, firstActivityStartedMessage);
            // This is true right after the add; the call also logs the result.
            if (hasStartedActivities()) {
                synchronized (this.visibilityListeners) {
                    Iterator it2 = this.visibilityListeners.iterator();
                    while (it2.hasNext()) {
                        ((VisibilityListener) it2.next()).onFirstActivityStarted(this);
                    }
                }
            }
        } else {
            Log.log(TAG, otherActivityStartedMessage);
        }
        // Every non-repeated start is forwarded here, whether it was the first or not.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.log(TAG, stoppedFormat, activity.getClass().getCanonicalName());
        if (activity instanceof SdkBaseActivity) {
            Log.log(TAG, new StringBuilder(stoppedSdkCountPrefix).append(this.sdkActivityCount.get()).toString());
            // For example, a count of 2 drops to 1 and only logs that SDK activities remain, while
            // a count of 1 drops to 0 and fires the hidden callback.
            this.sdkActivityCount.decrementAndGet();
            if (this.sdkActivityCount.get() > 0) {
                Log.log(TAG, sdkActivitiesRemainingMessage);
            } else {
                Log.log(TAG, netflixUiHiddenMessage);
                Iterator it = this.uiListeners.iterator();
                while (it.hasNext()) {
                    ((UiListener) it.next()).onNetflixUiHidden();
                }
            }
        }
        // Captured before removal. Removing a hash code that is not in the set leaves the set as
        // it was, so listeners are called only when this removal empties the set.
        boolean hadStartedActivities = false;
        if (this.startedActivities.size() > 0) {
            hadStartedActivities = true;
        }
        this.startedActivities.remove(Integer.valueOf(activity.hashCode()));
        if (hadStartedActivities) {
            Log.log(TAG, activityRemovedMessage);
            // For example, the set {a} becomes empty when a stops, so every visibility listener is
            // logged and then told all activities have stopped.
            if (!hasStartedActivities()) {
                synchronized (this.visibilityListeners) {
                    Iterator it2 = this.visibilityListeners.iterator();
                    while (it2.hasNext()) {
                        VisibilityListener visibilityListener = (VisibilityListener) it2.next();
                        Log.log(TAG, notifyListenerFormat, visibilityListener.getClass().getSimpleName());
                        visibilityListener.onAllActivitiesStopped(this);
                    }
                }
                return;
            }
            return;
        }
        // Reached only when the set was already empty before this stop.
        Log.log(TAG, noStartedActivitiesMessage);
    }

    public final void addUiListener(UiListener uiListener) {
        // The contains check makes repeated adds a no-op, based on the listener's equals.
        if (!this.uiListeners.contains(uiListener)) {
            this.uiListeners.add(uiListener);
        }
    }

    public final void addVisibilityListener(VisibilityListener visibilityListener) {
        if (!this.visibilityListeners.contains(visibilityListener)) {
            this.visibilityListeners.add(visibilityListener);
        }
    }

    /**
     * Logs its result on every call, including the internal check in onActivityStarted.
     */
    public final boolean hasStartedActivities() {
        boolean hasActivities = this.startedActivities.size() > 0;
        Log.log(TAG, hasStartedActivitiesFormat, Boolean.valueOf(hasActivities));
        return hasActivities;
    }

    public final Activity getCurrentActivity() {
        WeakReference weakReference = this.currentActivity;
        if (weakReference != null) {
            return (Activity) weakReference.get();
        }
        return null;
    }
}
