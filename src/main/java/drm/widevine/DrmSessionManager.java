/*
 * Keeps one process-wide ConnectionListener in activeSession, guarded by the class lock. start
 * creates and connects it once and throws if one already exists. getActiveSession returns it, or
 * null before start, and getActiveSessionChecked returns it only for index 1. KeyRenewalManager
 * and LicenseCheckTask read the field directly under the same lock.
 */
package drm.widevine;

import android.media.UnsupportedSchemeException;

import app.devicecheck.AccountSession;
import app.devicecheck.StatusCallback;
import app.lifecycle.ActivityTracker;

import com.netflix.mediaclient.Log;

public abstract class DrmSessionManager {
    /**
     * Assigned only in start; other classes read it while holding the DrmSessionManager.class
     * lock.
     */
    public static ConnectionListener activeSession;
    static String alreadyStartedMessage;
    static String initMessage;
    static String invalidIndexMessage;
    static String logTag;
    static String sessionTag;
    static String startMessage;
    static String successMessage;

    static {
        initStrings(false);
    }

    public static synchronized ConnectionListener getActiveSessionChecked(int x) {
        synchronized (DrmSessionManager.class) {
            if (x == 1) {
                return activeSession;
            }
            // Any index other than 1 throws, so callers must pass exactly 1.
            throw new IllegalStateException(invalidIndexMessage);
        }
    }

    public static synchronized ConnectionListener getActiveSession() {
        ConnectionListener connectionListener;
        synchronized (DrmSessionManager.class) {
            connectionListener = activeSession;
        }
        return connectionListener;
    }

    /**
     * The listener is stored before connect runs, so if connect throws, the field stays set and
     * any later start call fails with alreadyStartedMessage.
     */
    public static synchronized void start(ActivityTracker session, AccountSession species, ConnectionState state, StatusCallback msl) throws UnsupportedSchemeException {
        synchronized (DrmSessionManager.class) {
            if (activeSession == null) {
                Log.debug(logTag, initMessage);
                activeSession = new ConnectionListener(session, species, state, msl);
                Log.debug(sessionTag, startMessage);
                activeSession.connect(false);
                Log.debug(logTag, successMessage);
            } else {
                throw new IllegalStateException(alreadyStartedMessage);
            }
        }
    }

    /**
     * Called from the static block; passing true repeats the same assignments.
     */
    public static void initStrings(boolean x) {
        if (x) {
            initStrings(false);
        }
        logTag = DrmDeviceInfo.decodeString("");
        successMessage = DrmDeviceInfo.decodeString("");
        alreadyStartedMessage = DrmDeviceInfo.decodeString("");
        sessionTag = DrmDeviceInfo.decodeString("");
        startMessage = DrmDeviceInfo.decodeString("");
        invalidIndexMessage = DrmDeviceInfo.decodeString("");
        initMessage = DrmDeviceInfo.decodeString("");
    }
}
