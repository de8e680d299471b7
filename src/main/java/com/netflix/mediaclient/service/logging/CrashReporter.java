package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.CipherState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination;
import com.netflix.cl.model.event.session.command.Command;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.games.internal.SessionTracker;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.reflect.MethodCache;
import com.netflix.mediaclient.service.logging.error.GameTerminationHandler;
import com.netflix.mediaclient.util.JsonMapper;
import com.netflix.mediaclient.util.PreferenceUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the last crash so it can be reported after the app is restarted.
 */
public final class CrashReporter {
    private static final String TAG = "nf_log_ex";
    private static final String NF_CRASH_REPORT_PREF_KEY = "NF_CrashReport";

    private static int decodeFlowIndex;
    private static int decodeFlowSeed = 1;
    private static int flowIndex;
    private static int flowSeed = 1;
    private static char[] keyTable = {'\u1524', '\u1522', '\u1523', '\u20d7', '\u1521', '\u20dd', '\u20df', '\u20c9',
            '\u20db'};
    private static char tableWidth = '\u1523';

    public static void initializeGameTerminationHandler(final boolean isProductionBuild, final GameTerminationHandler metric) {
        int i = 2 % 2;
        int i1 = flowIndex + 59;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> handleUncaughtException(metric,
                    isProductionBuild, defaultUncaughtExceptionHandler, t, e));
            int i2 = 55 / 0;
        } else {
            final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> handleUncaughtException(metric,
                    isProductionBuild, defaultUncaughtExceptionHandler, t, e));
        }
        int i2 = flowSeed + 75;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private static void handleUncaughtException(GameTerminationHandler metric, boolean isProductionBuild,
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler, Thread t, Throwable e) {
        int i = 2 % 2;
        int i1 = flowSeed + 53;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        metric.onUncaughtException(t, e, defaultUncaughtExceptionHandler);
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = flowIndex + 51;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void saveLastCrashToSendLater(Context context, String reportJson) {
        int i = 2 % 2;
        int i1 = flowSeed + 23;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            Object[] args = new Object[0];
            args[1] = reportJson;
            Log.debugf(TAG, "saveLastCrashToSendLater %s", args);
        } else {
            Log.debugf(TAG, "saveLastCrashToSendLater %s", reportJson);
        }

        PreferenceUtils.putString(context, NF_CRASH_REPORT_PREF_KEY, reportJson);
        PreferenceUtils.flush(context);
        int i2 = flowSeed + 61;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 90 / 0;
        }
    }

    public static void reportLastCrash(final Context context) {
        int i = 2 % 2;
        int i1 = flowIndex + 23;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            loadLastCrash(context);
            ((Object) null).hashCode();
            throw null;
        }
        final GameTermination lastCrash = loadLastCrash(context);
        if (lastCrash != null) {
            Log.debug(TAG, "Reporting last crash");
            Logger.INSTANCE.logEvent(lastCrash);
        }
        int i2 = flowSeed + 33;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 13 / 0;
        }
    }

    private static GameTermination loadLastCrash(final Context context) throws IllegalArgumentException {
        int i = 2 % 2;
        GameTermination termination = null;
        final String lastReportJSON = PreferenceUtils.getString(context, NF_CRASH_REPORT_PREF_KEY, null);

        if (lastReportJSON == null) {
            int i1 = flowSeed + 55;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
            Log.debug(TAG, "No last crash report found");
            return null;
        }

        Log.debugf(TAG, "Crash report found: %s", lastReportJSON);

        try {
            final JSONObject reportObject = new JSONObject(lastReportJSON);
            if (reportObject.optString("terminationType").isEmpty()) {
                termination = parseLegacyTermination(reportObject);
            } else {
                int i1 = flowIndex + 87;
                flowSeed = i1 % 128;
                int i2 = i1 % 2;
                termination = JsonMapper.getGson().fromJson(lastReportJSON, GameTermination.class);
            }
        } catch (Throwable throwable) {
            Log.errorf(TAG, throwable, "Failed report last crash! %s", lastReportJSON);
        }

        PreferenceUtils.remove(context, NF_CRASH_REPORT_PREF_KEY);
        return termination;
    }

    private static GameTermination parseLegacyTermination(JSONObject reportObject) throws JSONException {
        int i = 2 % 2;
        final String reason = reportObject.getString("code");
        final JSONObject debugObject = new JSONObject(reportObject.getString("debug"));
        final JSONObject dataObject = new JSONObject(debugObject.getString("data"));
        final String stackTrace = dataObject.getString("stackTrace");
        final int length = 6 - TextUtils.lastIndexOf("", '0');
        byte b = (byte) (Color.green(0) + 38);
        Object[] objArr = new Object[1];
        decryptString(length, b, "\u0006\0\u360f\u360f\u0002\b\u3625", objArr);
        String description = dataObject.getString(((String) objArr[0]).intern());
        GameTermination termination = new GameTermination(0L, TerminationType.crash, null, null,
                new ErrorDetails(description, reason, null, stackTrace, null), null, null, null);
        int i2 = flowSeed + 19;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return termination;
    }

    public static void logHandledException(String message) {
        int i = 2 % 2;
        Log.warnf(TAG, "logHandledExceptionWithoutCrashingInDebug %s", message);
        reportHandledException(new Throwable(message));
        int i1 = flowSeed + 21;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    public static void reportHandledException(Throwable throwable) {
        int i = 2 % 2;
        try {
            String errorJson = ExtCLUtils.toError("handledException", throwable).toJSONObject().toString();
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, errorJson));
        } catch (JSONException e) {
            Log.warnf(TAG, "HandledException", throwable);
            return;
        }
        int i1 = flowIndex + 5;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    public static void logCommandSession(Command command) {
        int i = 2 % 2;
        int i1 = flowSeed + 17;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            Long token = Logger.INSTANCE.startSession(command);
            Logger.INSTANCE.endSession(token);
            ((Object) null).hashCode();
            throw null;
        }
        Long token = Logger.INSTANCE.startSession(command);
        Logger.INSTANCE.endSession(token);
    }

    public static long getSessionToken() {
        int i = 2 % 2;
        int i1 = flowIndex + 17;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        SessionTracker tracker = SessionTracker.INSTANCE;
        final long currentSessionId = SessionTracker.current.getSessionId();
        int i3 = flowIndex + 73;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 78 / 0;
        }
        return currentSessionId;
    }

    /**
     * Decodes a pair-substituted string through the key table; the result is stored in out[0].
     */
    private static void decryptString(int shift, byte difference, String data, Object[] out) {
        try {
            int i1 = 2 % 2;
            char[] encoded = data != null ? data.toCharArray() : null;
            CipherState state = new CipherState();
            char[] map = keyTable;
            Throwable failure;
            decode: {
                if (map != null) {
                    int i2 = decodeFlowSeed + 35;
                    decodeFlowIndex = i2 % 128;
                    int length;
                    char[] decodedMap;
                    if (i2 % 2 != 0) {
                        length = map.length;
                        decodedMap = new char[length];
                    } else {
                        length = map.length;
                        decodedMap = new char[length];
                    }
                    for (int i3 = 0; i3 < length; i3++) {
                        char entry = map[i3];
                        char decoded;
                        try {
                            Object[] args = {(int) entry};
                            Object method = MethodCache.getCachedMethod(648713877);
                            if (method == null) {
                                int i4 = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodCache.resolveMethod(i4,
                                        (char) (30190 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        53 - (ViewConfiguration.getDoubleTapTimeout() >> 16), -2099475878, false, "i",
                                        new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        decodedMap[i3] = decoded;
                    }
                    map = decodedMap;
                }
                char width = tableWidth;
                char c;
                try {
                    Object[] args = {(int) width};
                    Object method = MethodCache.getCachedMethod(648713877);
                    c = (Character) ((Method) (method == null
                            ? MethodCache.resolveMethod((byte) KeyEvent.getModifierMetaStateMask() + 128,
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 30189), 53 - Color.alpha(0),
                            -2099475878, false, "i", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                char[] charKey = new char[shift];
                int pairLength;
                if (shift % 2 != 0) {
                    pairLength = shift - 1;
                    charKey[pairLength] = (char) (encoded[pairLength] - difference);
                } else {
                    pairLength = shift;
                }
                if (pairLength > 1) {
                    int i3 = decodeFlowSeed + 39;
                    decodeFlowIndex = i3 % 128;
                    int i4 = i3 % 2;
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        if (state.first == state.second) {
                            int i5 = decodeFlowSeed + 57;
                            decodeFlowIndex = i5 % 128;
                            int i6 = i5 % 2;
                            charKey[state.index] = (char) (state.first - difference);
                            charKey[state.index + 1] = (char) (state.second - difference);
                        } else {
                            int lookedUpColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) c;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) c;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) c;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) c;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.getCachedMethod(-1204544323);
                                if (method == null) {
                                    int i5 = 127 - Color.blue(0);
                                    char mirrored = (char) (AndroidCharacter.getMirror('0') + 30141);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = MethodCache.resolveMethod(i5, mirrored,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 54, 474087538, false, "f",
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                lookedUpColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            if (lookedUpColumn == state.secondColumn) {
                                int i5 = decodeFlowIndex + 11;
                                decodeFlowSeed = i5 % 128;
                                int i6 = i5 % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) c;
                                    args[8] = state;
                                    args[7] = (int) c;
                                    args[6] = (int) c;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) c;
                                    args[2] = (int) c;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.getCachedMethod(-1941179441);
                                    if (method == null) {
                                        method = MethodCache.resolveMethod((byte) KeyEvent.getModifierMetaStateMask() + 128,
                                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 30189),
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 53, 675147520,
                                                false, "o",
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * c + state.secondColumn;
                                charKey[state.index] = map[firstIndex];
                                charKey[state.index + 1] = map[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + c - 1) % c;
                                state.secondColumn = (state.secondColumn + c - 1) % c;
                                int firstIndex = state.firstRow * c + state.firstColumn;
                                int secondIndex = state.secondRow * c + state.secondColumn;
                                charKey[state.index] = map[firstIndex];
                                charKey[state.index + 1] = map[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * c + state.secondColumn;
                                int secondIndex = state.secondRow * c + state.firstColumn;
                                charKey[state.index] = map[firstIndex];
                                charKey[state.index + 1] = map[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                int i10 = decodeFlowIndex + 27;
                decodeFlowSeed = i10 % 128;
                int i11 = i10 % 2;
                for (int i = 0; i < shift; i++) {
                    charKey[i] ^= 0x359a;
                }
                out[0] = new String(charKey);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
