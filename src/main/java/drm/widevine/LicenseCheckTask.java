/*
 * Runs on KeyRenewalManager's handler when the delay expires. If the tracker reports started
 * activities, it clears the owner's scheduled flag and removes any pending post of the owner's
 * pollTask. Otherwise it reads DrmSessionManager.activeSession under the class lock and calls
 * renewLicense on it.
 */
package drm.widevine;

import app.lifecycle.ActivityTracker;

import com.netflix.mediaclient.Log;

class LicenseCheckTask implements Runnable {
    static String checkMessage;
    static String logTag;
    static String notRenewedMessage;
    static String renewedMessage;
    final KeyRenewalManager owner;

    /**
     * The second argument is ignored; this delegates to the private constructor with only the
     * owner.
     */
    public LicenseCheckTask(KeyRenewalManager owner, PendingDeleteSyncer accessor) {
        this(owner);
    }

    static {
        initStrings(false);
    }

    private LicenseCheckTask(KeyRenewalManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (Log.enabled) {
            // Logs the negation of the value tested below, so it is true exactly when renewLicense
            // is about to be called.
            Log.debugFormat(logTag, checkMessage, Boolean.valueOf(!((ActivityTracker) owner.session).hasStartedActivities()));
        }
        KeyRenewalManager syncer = owner;
        if (((ActivityTracker) syncer.session).hasStartedActivities()) {
            Log.debug(logTag, renewedMessage);
            syncer.scheduled.set(false);
            Runnable pollTask = syncer.pollTask;
            if (pollTask != null) {
                syncer.handler.removeCallbacks(pollTask);
                return;
            }
            return;
        }
        Log.debug(logTag, notRenewedMessage);
        DrmClient activeSession;
        synchronized (DrmSessionManager.class) {
            activeSession = DrmSessionManager.activeSession;
        }
        // The session is read under the lock, but renewLicense is called after the lock is
        // released.
        activeSession.renewLicense();
    }

    public static void initStrings(boolean x) {
        if (x) {
            initStrings(false);
        }
        logTag = DrmDeviceInfo.decodeString("");
        checkMessage = DrmDeviceInfo.decodeString("");
        renewedMessage = DrmDeviceInfo.decodeString("");
        notRenewedMessage = DrmDeviceInfo.decodeString("");
    }

}
