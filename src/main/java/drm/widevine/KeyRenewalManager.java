/*
 * Listens for session open and close events from an ActivityTracker and posts a LicenseCheckTask
 * 60 seconds later on a main-thread Handler. The constructor registers the listener and posts a
 * first check if no activity has started. onSessionOpened reposts the check, replacing a pending
 * one. onSessionClosed cancels it and calls release on DrmSessionManager's active session. The
 * scheduled flag and pollTask are shared with LicenseCheckTask, which clears the flag and removes
 * the post when it finds started activities.
 */
package drm.widevine;

import android.os.Handler;
import android.os.Looper;

import app.lifecycle.ActivityObserver;
import app.lifecycle.ActivityObserverAdapter;
import app.lifecycle.ActivityTracker;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ObjectUtils;
import com.netflix.msl.client.error.RestoreKeyFailedException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyRenewalManager extends ActivityObserverAdapter {
    static String alreadyScheduledMessage;
    static String closedMessage;
    static String handlerMessage;
    static String logTag;
    static String openedMessage;
    static String renewMessage;
    static String scheduleMessage;
    /**
     * Shared with LicenseCheckTask; created lazily in onSessionOpened and replaced by
     * scheduleTimeout.
     */
    public Runnable pollTask;
    public final ArrayList listeners = new ArrayList<>();
    public EventMapper eventMapper = EventMapper.DEFAULT;
    /**
     * Bound to the main looper, so each check runs on the main thread whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when onSessionOpened posts a check and cleared by a close or by a check that finds
     * started activities; it is also the lock for onSessionOpened.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    public final ActivityObserver session;

    public KeyRenewalManager(ActivityTracker session) {
        ObjectUtils.checkNotNull(session, handlerMessage);
        this.session = session;
        session.addVisibilityListener(this);
        // session is already assigned here, which scheduleTimeout needs for its
        // hasStartedActivities check.
        scheduleTimeout();
    }

    @Override
    public final void onSessionOpened(ActivityObserver session) {
        Log.debug(logTag, openedMessage);
        synchronized (this.scheduled) {
            if (this.pollTask == null) {
                this.pollTask = new LicenseCheckTask(this, null);
            }
            // When the flag shows a check is pending, that post is removed before the new one, so
            // the 60-second delay restarts from this call.
            if (this.scheduled.get()) {
                Log.warn(logTag, alreadyScheduledMessage);
                this.handler.removeCallbacks(this.pollTask);
            } else {
                this.scheduled.set(true);
            }
            if (Log.enabled) {
                Log.debugFormat(logTag, renewMessage, Integer.valueOf(60));
            }
            // 60000 ms is the 60 seconds logged above.
            this.handler.postDelayed(this.pollTask, 60000);
        }
    }

    public final void scheduleTimeout() {
        // Posts only when no activity has started, and it does not set scheduled.
        if (!((ActivityTracker) this.session).hasStartedActivities()) {
            if (Log.enabled) {
                Log.debugFormat(logTag, scheduleMessage, Integer.valueOf(60));
            }
            LicenseCheckTask task = new LicenseCheckTask(this, null);
            this.pollTask = task;
            this.handler.postDelayed(task, 60000);
        }
    }

    @Override
    public final void onSessionClosed(ActivityObserver session) {
        Log.debug(logTag, closedMessage);
        // Once the flag is cleared, the next open treats no check as pending.
        this.scheduled.set(false);
        Runnable pollTask = this.pollTask;
        if (pollTask != null) {
            this.handler.removeCallbacks(pollTask);
        }
        try {
            // keeps the catch below valid for the checked exception
            if (false) {
                throw (RestoreKeyFailedException) null;
            }
            DrmClient activeSession;
            // Reads the shared field under the same class lock that DrmSessionManager's
            // synchronized methods use.
            synchronized (DrmSessionManager.class) {
                activeSession = DrmSessionManager.activeSession;
            }
            // A RestoreKeyFailedException from release is swallowed by the empty catch.
            activeSession.release();
        } catch (RestoreKeyFailedException e) {
        }
    }

    public static void initStrings(boolean x) {
        if (x) {
            initStrings(false);
        }
        scheduleMessage = DrmDeviceInfo.decodeString("");
        closedMessage = DrmDeviceInfo.decodeString("");
        openedMessage = DrmDeviceInfo.decodeString("");
        alreadyScheduledMessage = DrmDeviceInfo.decodeString("");
        renewMessage = DrmDeviceInfo.decodeString("");
        logTag = DrmDeviceInfo.decodeString("");
        handlerMessage = DrmDeviceInfo.decodeString("");
    }

    static {
        initStrings(false);
    }
}
