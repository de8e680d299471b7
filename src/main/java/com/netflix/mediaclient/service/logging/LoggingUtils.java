/*
 * Helpers for client logging: they recover a crash report saved in preferences, send handled
 * exceptions to the shared Logger as ExceptionOccurred events, install a default
 * uncaught-exception handler that routes crashes to a reporter, and keep the Logger's network
 * context in line with the active connection. The static helpers share no state, and
 * handleConnectivityChange is the only instance method, working through the Logger singleton.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.MobileConnection;
import com.netflix.cl.model.context.WifiConnection;
import com.netflix.cl.model.context.WiredConnection;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.crash.UncaughtExceptionReporter;
import com.netflix.mediaclient.util.PreferenceUtils;

public final class LoggingUtils {
    LoggingUtils() {
    }

    /**
     * Reads the report stored under NF_CrashReport and returns it wrapped, or null when none is
     * stored or building the object throws; any failure inside the try is logged, not rethrown.
     */
    public static com.netflix.android.volley.e.JSONException getCrashReport(@NonNull Context context) throws IllegalArgumentException {
        com.netflix.android.volley.e.JSONException crashReport = null;
        try {
            String savedReport = PreferenceUtils.getStringPref(context, "NF_CrashReport", (String) null);
            Log.w("nf_log_ex", "Crash report found: %s", savedReport);
            if (savedReport != null) {
                crashReport = new com.netflix.android.volley.e.JSONException(savedReport);
                Log.w("nf_log_ex", "%s", crashReport);
            }
        } catch (Throwable th) {
            Log.e("nf_log_ex", th, "Failed to create crash report object!");
        }
        // Runs after the try on every path, so a stored report, even one that failed to parse, is
        // handed out at most once and a later call returns null.
        PreferenceUtils.removePref(context, "NF_CrashReport");
        return crashReport;
    }

    public static void logHandledException(@NonNull String str) {
        Log.d("nf_log_ex", "logHandledExceptionWithoutCrashingInDebug %s", str);
        // Wrapping the message in a new Throwable lets both overloads share one reporting path;
        // its stack trace starts here, not at the caller's failure.
        logHandledException(new Throwable(str));
    }

    public static void initializeUncaughtExceptionHandler(boolean z, UncaughtExceptionReporter uncaughtExceptionReporter) {
        // Captured before replacement so the reporter receives the prior handler and can pass the
        // crash on; read after setting, it would be this handler itself.
        final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public final void uncaughtException(Thread thread, Throwable th) {
                uncaughtExceptionReporter.handleUncaughtException(thread, th, defaultUncaughtExceptionHandler);
            }
        });
    }

    public static void logHandledException(@NonNull Throwable th) {
        try {
            // If building the error JSON throws org.json.JSONException, no event is sent and the
            // throwable only goes to the debug log.
            String jSONObject = ExtCLUtils.toError("handledException", th).toJSONObject().toString();
            ExceptionOccurred exceptionOccurred = new ExceptionOccurred(Boolean.FALSE, jSONObject);
            Logger logger = Logger.INSTANCE;
            logger.logEvent(exceptionOccurred);
        } catch (org.json.JSONException unused) {
            Log.d("nf_log_ex", "HandledException", th);
        }
    }

    /**
     * Maps the active network to at most one of the Wired, Wifi and Mobile contexts on the shared
     * Logger: the matching one is added when connected or connecting, and the other two are
     * removed.
     */
    public final void handleConnectivityChange(Context context) {
        Context applicationContext = context.getApplicationContext();
        Log.d("nf_log_cl", "handleConnectivityChange started");
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getApplicationContext().getSystemService("connectivity");
        if (connectivityManager == null) {
            Log.w("nf_log_cl", "Connectivity manager is gone! Connectivity is lost!");
            Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
            Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
            Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
            return;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network is treated like a missing manager, so all three connection contexts
        // are dropped.
        if (activeNetworkInfo == null) {
            Log.w("nf_log_cl", "Connectivity manager exist, but no active connection! Connectivity is lost!");
            Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
            Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
            Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
            return;
        }
        // Connecting counts as connected, so a context is added before the link is fully up.
        boolean isConnectedOrConnecting = activeNetworkInfo.isConnectedOrConnecting();
        int type = activeNetworkInfo.getType();
        if (Log.isLoggable()) {
            Log.d("nf_log_cl", "handleConnectivityChange:: connected " + isConnectedOrConnecting + ", type: " + type);
        }
        // ConnectivityManager types: 0 mobile, 1 wifi, 6 wimax, 9 ethernet
        if (type != 0) {
            if (type == 1) {
                if (isConnectedOrConnecting) {
                    Logger.INSTANCE.addContext(new WifiConnection());
                } else {
                    Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                }
                Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                return;
            }
            // Type 6 fails both checks above and falls out of this block, so it is reported as a
            // mobile connection.
            if (type != 6) {
                if (type != 9) {
                    // Other types return without touching any context, so whatever was set before
                    // stays; type 7, for example, only logs.
                    Log.d("nf_log_cl", "Not supported network type ".concat(String.valueOf(type)));
                    return;
                }
                if (isConnectedOrConnecting) {
                    Logger.INSTANCE.addContext(new WiredConnection());
                } else {
                    Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                }
                Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                return;
            }
        }
        if (isConnectedOrConnecting) {
            Logger.INSTANCE.addContext(new MobileConnection());
        } else {
            Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
        }
        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
    }
}
